/*
 * Shows the corporate governance rating report documents in a list and, when any exist, builds a
 * year picker from their announcement dates. onCreateView loads the documents and sets the list
 * adapter. Only for a non-empty list does it wire the filter and item click listeners and call
 * setupYearPicker. setupYearPicker calls collectYears, which fills years through parseYear, and
 * then reads minYear and maxYear, which need years to be non-empty. The list view sits in a static
 * field shared by every instance.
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

public class CorporateGovernanceFragment extends BaseFragment {

    private TAVIRApplication application;
    ArrayList<Document> documents;
    /**
     * Static and shared by every instance; each onCreateView replaces it with the newest view's
     * list.
     */
    static ListView documentsListView;
    LinearLayout yearQuarterFilter;
    private TextView filterButton;
    NumberPicker yearPicker;
    String[] yearLabels;
    /**
     * Year strings gathered by collectYears, one per dated document, so duplicates are kept.
     */
    private Vector years;
    TextView filterText;

    int selectedIndex;

    /**
     * Builds one label for all documents, then one per year from newest to oldest, including years
     * no document has. Picker index 0 means all documents. For years 2018 to 2020, yearSize is
     * 2020 - 2018 + 2 = 4 and the labels are the all-documents text, 2020, 2019 and 2018.
     */
    private void setupYearPicker(View view) {
        collectYears();
        if (years.isEmpty()) {
            // No document has a year to pick, so the filter button is left unwired.
            filterButton.setOnClickListener(null);
            return;
        }
        int minYear = minYear();
        int yearSize = maxYear() - minYear + 2;
        yearLabels = new String[yearSize];
        int counter = 0;
        // The loop starts one above maxYear because its first pass writes the all-documents label
        // instead of a year. Later passes write maxYear down to minYear, filling exactly yearSize
        // slots.
        for (int i = maxYear() + 1; i >= minYear(); i--) {
            if (counter == 0)
                yearLabels[0] = (TavIrAppHelper.getLanguage().equals("TR") ? "Tüm Dokümanlar" : "All Documents");
            else {
                yearLabels[counter] = "" + i;
            }
            counter++;
        }
        // year picker configuration
        yearPicker = view.findViewById(R.id.year);
        yearPicker.setVisibility(View.VISIBLE);
        // Values run from 0 to yearSize - 1, one per label. With wrapping off, scrolling stops at
        // the all-documents entry and at the oldest year.
        yearPicker.setMaxValue(yearSize - 1);
        yearPicker.setMinValue(0);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setDisplayedValues(yearLabels);
        // Blocks focus on the picker's inner text field, so the labels are only scrolled, never
        // typed over.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        TavIrAppHelper.setNumberPickerColor(yearPicker, Color.BLACK);
        yearPicker.setDividerPadding(80);
    }

    /**
     * Runs a CorporateGovernanceAdapterRefresher on TavIrAppHelper.activity's UI thread. It does nothing when
     * that activity is null.
     */
    public static void refreshAdapterOnUiThread() {

        Activity currentActivity = TavIrAppHelper.activity;
        if (currentActivity != null)
            currentActivity.runOnUiThread(new CorporateGovernanceAdapterRefresher());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listpage_with_image, container, false);
        application = ((TAVIRApplication) getActivity().getApplication());
        TextView titleTextView = rootView.findViewById(R.id.headerTitleTextView);
        titleTextView.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Kurumsal Yönetim Derecelendirme" : "Corporate Governance Rating");
        filterButton = rootView.findViewById(R.id.filterbuttonTextView);
        yearQuarterFilter = rootView.findViewById(R.id.yearquarterfilterdialog);
        filterText = rootView.findViewById(R.id.filterTextView);
        documentsListView = rootView.findViewById(R.id.documentsListView);

        // Starts below any list position. The shared selected document is cleared so that a choice
        // made on another screen does not carry over.
        selectedIndex = -1;
        KapDisclosureAdapter.selectedDocument = null;
        documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeCorporateGovernanceRatingReport);
        documentsListView.setAdapter(new DocumentListAdapter(documentsListView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper
                .getApplication(), documents));

        // With no documents the listeners stay unset and setupYearPicker is skipped, so minYear
        // and maxYear are never reached from here.
        if (documents.size() > 0) {
            filterButton.setOnClickListener(new CorporateGovernanceFilterClickListener(this));
            documentsListView.setOnItemClickListener(new CorporateGovernanceItemClickListener(this));
            setupYearPicker(rootView);
        }

        return rootView;
    }

    /**
     * Takes the part after the second dot as the year, e.g. "15.03.2019" gives 2019. A string that
     * does not split into exactly three parts gives 0, which collectYears treats as no year. The
     * third part must hold only digits, or Integer.parseInt throws NumberFormatException.
     */
    public int parseYear(String dateTimeString) {
        int year = 0;
        String[] dateTimeArr = dateTimeString.split("\\.");

        if (dateTimeArr.length == 3) {
            String yearStr = dateTimeArr[2];
            year = Integer.parseInt(yearStr);
        }
        return year;
    }

    /**
     * Rebuilds years from scratch on each call. It adds the year of every document whose
     * announcement date parses to a non-zero year; undated documents add nothing.
     */
    public void collectYears() {
        years = new Vector();
        for (int i = 0; i < documents.size(); i++) {
            String date = documents.get(i).getAnnouncementDate();
            if (date != null && date != "") {
                int year = parseYear(date);//Parse year
                if (year != 0) {
                    years.add(year+"");
                }
            }
        }
    }

    /**
     * Sorts a copy of years in natural String order and parses the last entry. For four-digit
     * years this matches numeric order, e.g. "2019" sorts before "2020". It throws on an empty
     * years, which setupYearPicker checks for first.
     */
    public int maxYear() {
        HashSet hs = new HashSet();
        hs.addAll(years);

        Object[] yearArray = years.toArray();
        Arrays.sort(yearArray);
        return Integer.parseInt(((String) yearArray[yearArray.length - 1]));
    }

    /**
     * Uses the same sort as maxYear but takes the first entry, so it also needs a non-empty years.
     */
    public int minYear() {
        HashSet hs = new HashSet();
        hs.addAll(years);

        Object[] yearArray = years.toArray();
        Arrays.sort(yearArray);
        return Integer.parseInt(((String) yearArray[0]));
    }

}
