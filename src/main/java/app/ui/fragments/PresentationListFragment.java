/*
 * Lists presentation documents and lets the user narrow them to one announcement year.
 * onCreateView loads the presentation documents and shows them through a DocumentListAdapter. When
 * there is at least one, it wires the filter button and builds a year picker from collectYears,
 * minYear and maxYear. The filter button toggles the year panel: one click shows it, the next
 * applies the picked entry by swapping in a new adapter and hides it. documentsList is static, so
 * refreshList can reach it from outside and request a redraw on the current activity's UI thread.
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
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

public class PresentationListFragment extends BaseFragment {
    /**
     * Static so PresentationAdapterRefresher can reach it; each onCreateView replaces it with the
     * newest list view.
     */
    static ListView documentsList;
    private ArrayList<Document> documents;
    private TAVIRApplication app;


    private TextView filterButton;
    private NumberPicker yearPicker;
    /**
     * Picker labels indexed by picker value: 0 is the all-documents entry, then the years from
     * newest to oldest.
     */
    private String[] yearLabels;
    private LinearLayout yearFilterLayout;
    private TextView filterText;
    /**
     * Year strings, one per dated document, with duplicates kept.
     */
    private Vector years;
    int selectedIndex;

    /**
     * Needs documents loaded and at least one year found by collectYears, because minYear and
     * maxYear read the first and last sorted entries.
     */
    private void setupYearPicker(View rootView) {
        collectYears();
        if (years.isEmpty()) {
            // No document has a year to pick, so the filter button is left unwired.
            filterButton.setOnClickListener(null);
            return;
        }
        // The loop starts at maxYear + 1, and its first pass writes the all-documents label and
        // uses up that extra value; e.g. years 2019 to 2021 give 4 labels: all-documents, "2021",
        // "2020", "2019".
        yearLabels = new String[(maxYear() - minYear()) + 2];
        int j = 0;
        for (int i = maxYear() + 1; i >= minYear(); i--) {
            if (j == 0) {
                yearLabels[j] = TavIrAppHelper.getLanguage().equals("TR") ? "Tüm Dokümanlar" : "All Documents";
            } else {
                yearLabels[j] = "" + i;
            }
            j++;
        }
        this.yearPicker = rootView.findViewById(R.id.year);
        this.yearPicker.setVisibility(View.VISIBLE);
        // Picker values 0 to maxYear - minYear + 1 map one to one onto yearLabels indices.
        this.yearPicker.setMaxValue((maxYear() - minYear()) + 1);
        this.yearPicker.setMinValue(0);
        this.yearPicker.setWrapSelectorWheel(false);
        this.yearPicker.setDisplayedValues(yearLabels);
        this.yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        TavIrAppHelper.setNumberPickerColor(this.yearPicker, Color.BLACK);
        this.yearPicker.setDividerPadding(80);
        // The picker gets the same kind of click listener as the filter button.
        this.yearPicker.setOnClickListener(new PresentationFilterClickListener(this));
    }

    /**
     * Does nothing when no current activity is recorded; otherwise the adapter is notified on that
     * activity's UI thread.
     */
    public static void refreshList() {
        Activity activity = TavIrAppHelper.currentActivity;
        if (activity != null) {
            activity.runOnUiThread(new PresentationAdapterRefresher());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listpage_with_image, container, false);
        this.app = (TAVIRApplication) getActivity().getApplication();
        TextView headerTitle = rootView.findViewById(R.id.headerTitleTextView);
        headerTitle.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Sunumlar" : "Presentations");
        this.filterButton = rootView.findViewById(R.id.filterbuttonTextView);
        this.yearFilterLayout = rootView.findViewById(R.id.yearquarterfilterdialog);
        this.filterText = rootView.findViewById(R.id.filterTextView);
        documentsList = rootView.findViewById(R.id.documentsListView);
        this.selectedIndex = -1;
        KapDisclosureAdapter.selectedDocument = null;
        documentsList.setOnItemClickListener(new PresentationItemClickListener(this));
        this.documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypePresentation);
        documentsList.setAdapter(new DocumentListAdapter(documentsList, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), this.documents));
        // With no documents, the filter button gets no listener and no picker is built, so the
        // button does nothing.
        if (this.documents.size() > 0) {
            this.filterButton.setOnClickListener(new PresentationFilterClickListener(this));
            setupYearPicker(rootView);
        }
        return rootView;
    }

    // Returns the third dot-separated part of the date as the year, or 0.
    public int parseYear(String date) {

        // Dates need three dot-separated fields, e.g. "15.03.2021" gives 2021 while "2021-03-15"
        // is one part and gives 0; a non-numeric third part makes parseInt throw
        // NumberFormatException.
        String[] parts = date.split("\\.");
        if (parts.length == 3) {
            return Integer.parseInt(parts[2]);
        }
        return 0;

    }


    /**
     * Toggles the filter panel: a hidden panel is shown, and a visible one applies the picker's
     * current label and is hidden again.
     */
    protected void applyYearFilter() {
        if (this.yearFilterLayout.getVisibility() == View.VISIBLE) {
            int selectedIndex = this.yearPicker.getValue();
            String selectedValue = this.yearLabels[selectedIndex];
            // The label text, not the index, decides the all-documents case, and both language
            // variants are matched.
            if (selectedValue.equals("Tüm Dokümanlar") || selectedValue.equals("All Documents")) {
                // A new adapter over the full list replaces any earlier filtered one.
                documentsList.setAdapter(new DocumentListAdapter(documentsList, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), this.documents));
                this.filterText.setText(selectedValue);
            } else {
                int year = Integer.parseInt(this.yearLabels[selectedIndex]);
                ArrayList<Document> tempDocuments = new ArrayList<>();
                for (int i = 0; i < this.documents.size(); i++) {
                    // Documents without an announcement date never match; picking "2021" keeps
                    // only dates whose third part is 2021. The documents list itself is untouched,
                    // so every filter starts from all documents.
                    if (this.documents.get(i).getAnnouncementDate() != null && parseYear(this.documents.get(i).getAnnouncementDate()) == year) {
                        tempDocuments.add(this.documents.get(i));
                    }
                }
                this.filterText.setText(this.yearLabels[selectedIndex]);
                documentsList.setAdapter(new DocumentListAdapter(documentsList, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), tempDocuments));
            }
            this.yearFilterLayout.setVisibility(View.GONE);
            return;
        }
        this.yearFilterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds years on each call; documents with no date or a parsed year of 0 are skipped.
     * Duplicates stay, e.g. two documents from 2021 add "2021" twice.
     */
    public void collectYears() {
        this.years = new Vector();
        for (int i = 0; i < this.documents.size(); i++) {
            String date = this.documents.get(i).getAnnouncementDate();

            if (date != null && date != "") {
                int year = parseYear(date);
                if (year != 0) {
                    this.years.add("" + year);
                }
            }
        }
    }


    /**
     * Sorts an array copy of years as strings and takes the last entry, so string order stands in
     * for numeric order; it throws when years is empty, which is why setupYearPicker checks for
     * that first.
     */
    public int maxYear() {
        new HashSet().addAll(this.years);
        Object[] arr = this.years.toArray();
        Arrays.sort(arr);
        return Integer.parseInt((String) arr[arr.length - 1]);
    }

    /**
     * Uses the same string sort as maxYear but takes the first entry.
     */
    public int minYear() {
        new HashSet().addAll(this.years);
        Object[] arr = this.years.toArray();
        Arrays.sort(arr);
        return Integer.parseInt((String) arr[0]);
    }
}
