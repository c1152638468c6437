/*
 * Lists the articles-of-association documents and lets the user narrow them to one announcement
 * year through a filter panel that holds a year picker. onCreateView loads the documents and gives
 * the static listView a DocumentListAdapter over all of them. Only when there is at least one
 * document does it wire the filter button, item clicks and setupYearPicker. setupYearPicker needs
 * collectYears to have filled years first, because minYear and maxYear sort that vector to size
 * yearLabels. toggleFilterDialog either opens the panel or closes it, swapping in a new adapter
 * built from the picked label.
 */
package app.ui.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.constants.ContentType;
import app.ui.adapters.DocumentListAdapter;
import app.ui.adapters.KapDisclosureAdapter;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

public class ArticlesFragment extends BaseFragment {
    private TextView filterButton;
    private TextView filterText;
    private TAVIRApplication app;
    private LinearLayout filterDialog;
    private ArrayList<Document> documents;
    /**
     * Static, so each onCreateView replaces it; it refers to the list of the most recently created
     * view of this class.
     */
    static ListView listView;
    int selectedPosition;
    /**
     * Year strings, one per document whose date parsed, duplicates kept; rebuilt on every
     * collectYears call.
     */
    private Vector years;
    private NumberPicker yearPicker;
    /**
     * Index 0 holds the all-documents label and each index k above 0 holds maxYear()+1-k, the same
     * index the picker reports.
     */
    private String[] yearLabels;

    /**
     * Builds nothing when no year parsed: minYear and maxYear index into the collected years and
     * throw if there are none.
     */
    private void setupYearPicker(View v) {
        collectYears();
        if (years.isEmpty()) {
            // No document has a year to pick, so the filter button is left unwired.
            filterButton.setOnClickListener(null);
            return;
        }
        // Example: documents from 2019 and 2022 give y = 3 and five labels: all, 2022, 2021, 2020,
        // 2019. Years inside the range with no document still get a label.
        int y = maxYear() - minYear();
        yearLabels = new String[y + 2];

        // first entry is "all documents", followed by the years from newest to oldest
        for (int i = maxYear() + 1, k = 0; i >= minYear(); i--) {
            if (k == 0) {
                // Only the language code TR picks the Turkish label; every other code gets the
                // English one.
                yearLabels[0] = TavIrAppHelper.getLanguage().equals("TR") ? "Tüm Dokümanlar" : "All Documents";
            } else {
                yearLabels[k] = i + "";
            }
            k++;

        }

        yearPicker = v.findViewById(R.id.year);
        yearPicker.setVisibility(View.VISIBLE);
        // Picker indices 0..y+1 match yearLabels one to one, so getValue() can index yearLabels
        // directly.
        yearPicker.setMaxValue(y + 1);
        yearPicker.setMinValue(0);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setDisplayedValues(yearLabels);
        yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        TavIrAppHelper.setNumberPickerColor(yearPicker, Color.BLACK);
        yearPicker.setDividerPadding(80);
        yearPicker.setOnClickListener(new ArticlesFilterClickListener(this));
    }

    /**
     * Refreshes the document list on the UI thread.
     */
    public static void refreshOnUiThread() {
        // When the helper holds no UI activity, nothing is posted.
        Activity activity = TavIrAppHelper.uiActivity;
        if (activity != null) activity.runOnUiThread(new ArticlesAdapterRefresher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_listpage_with_image, container, false);
        app = (TAVIRApplication) getActivity().getApplication();
        TextView headerTitleTextView = v.findViewById(R.id.headerTitleTextView);
        headerTitleTextView.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Ana Sözleşme" : "Articles of Association");
        filterButton = v.findViewById(R.id.filterbuttonTextView);
        filterDialog = v.findViewById(R.id.yearquarterfilterdialog);
        filterText = v.findViewById(R.id.filterTextView);
        listView = v.findViewById(R.id.documentsListView);
        selectedPosition = -1;
        // Clears a static selection on KapDisclosureAdapter, which the other screens here also
        // reset when they build their views.
        KapDisclosureAdapter.selectedDocument = null;

        //getting documents

        documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeArticlesofAssociation);

        // This first adapter covers every document; toggleFilterDialog later replaces the adapter
        // rather than changing this one's list.
        DocumentListAdapter adapter = new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents);

        listView.setAdapter(adapter);

        // With an empty list no listener is wired here, and yearPicker and yearLabels stay null.
        if (documents.size() > 0) {
            filterButton.setOnClickListener(new ArticlesFilterClickListener(this));

            listView.setOnItemClickListener(new ArticlesItemClickListener(this));
            setupYearPicker(v);
        }
        return v;
    }

    /**
     * Splits on a literal dot (escaped, since a bare dot in a regex matches any character) and
     * reads the third part. "12.05.2021" gives 2021, while a string with any other number of parts
     * gives 0. A non-numeric third part throws NumberFormatException.
     */
    public int extractYear(String date) {
        String[] data = date.split("\\.");
        int year = 0;
        if (data.length == 3) {
            year = Integer.parseInt(data[2]);
        }
        return year;
    }

    /**
     * When the panel is open, applies the picker's current label and hides the panel; when hidden,
     * only shows it, so one click opens and the next one filters.
     */
    protected void toggleFilterDialog() {
        if (filterDialog.getVisibility() == View.VISIBLE) {
            int selected = yearPicker.getValue();

            // Both language labels are checked so that the "all" entry is recognised whichever
            // language built yearLabels.
            if (yearLabels[selected].equals("Tüm Dokümanlar") || yearLabels[selected].equals("All Documents")) {
                DocumentListAdapter adapter = new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents);

                listView.setAdapter(adapter);
                filterText.setText(yearLabels[selected]);
            } else {
                // Only year labels reach this branch, so parseInt never sees the all-documents
                // text.
                int selectedYear = Integer.parseInt(yearLabels[selected]);
                ArrayList<Document> newDocumentList = new ArrayList<Document>();
                for (int i = 0; i < documents.size(); i++) {
                    String dateStr = documents.get(i).getAnnouncementDate();
                    // A null date counts as year 0, which collectYears never records as a year.
                    int docYear = dateStr == null ? 0 : extractYear(dateStr);
                    if (docYear == selectedYear) {
                        newDocumentList.add(documents.get(i));
                    }
                }

                // documents itself is left whole, so picking the all-documents label later
                // restores the full list.
                filterText.setText(yearLabels[selected]);
                DocumentListAdapter adapter = new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), newDocumentList);

                listView.setAdapter(adapter);
            }

            filterDialog.setVisibility(View.GONE);
        } else {

            filterDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds years from scratch. Documents whose date is null, or does not give three
     * dot-separated parts, yield year 0 and are skipped.
     */
    public void collectYears() {
        String dateStr;
        years = new Vector();
        for (int i = 0; i < documents.size(); i++) {
            dateStr = documents.get(i).getAnnouncementDate();
            if (dateStr != null && dateStr != "") {
                int docYear = extractYear(dateStr);
                if (docYear != 0)
                    years.add(docYear + "");
            }

        }
    }

    /**
     * Sorts a copy of the year strings as text and takes the last one; text order equals numeric
     * order as long as every year has the same number of digits.
     */
    public int maxYear() {
        HashSet hs = new HashSet();
        hs.addAll(years);

        Object[] arrTemp = years.toArray();
        Arrays.sort(arrTemp);

        return Integer.parseInt(((String) arrTemp[arrTemp.length - 1]));
    }

    /**
     * Uses the same text sort as maxYear and takes the first element.
     */
    public int minYear() {
        HashSet hs = new HashSet();
        hs.addAll(years);

        Object[] arrTemp = years.toArray();
        Arrays.sort(arrTemp);

        return Integer.parseInt((String) arrTemp[0]);

    }

}
