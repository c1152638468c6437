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

/**
 * Lists the financial report documents and lets the user filter them by year
 */
public class FinancialsListFragment extends BaseFragment {
    //region Constructor and global declerations
    private TAVIRApplication app;

    /**
     * Holds each document's year as a String, duplicates included, filled by collectYears().
     */
    private Vector years;

    private TextView filterButton;
    private TextView filterText;
    private LinearLayout filterDialogLayout;

    private NumberPicker yearPicker;
    private String[] yearOptions;

    private ArrayList<Document> documents;

    /**
     * -1 means no row is selected; it is reset on every onCreateView.
     */
    int selectedIndex;

    /**
     * Static so refreshOnUiThread can reach the list without an instance; it points at the last
     * created view.
     */
    static ListView documentsList;

    public FinancialsListFragment() {
    }

    //endregion

    //region Main render call
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflates the xml to the app
        View view = inflater.inflate(
                R.layout.fragment_listpage_with_image, container, false);

        // Get the application class
        app = (TAVIRApplication) getActivity().getApplication();

        // Show the title of the page
        TextView headerText = view.findViewById(R.id.headerTitleTextView);
        headerText.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Mali Tablolar" : "Financials & Earnings Releases");

        filterButton = view.findViewById(R.id.filterbuttonTextView);
        filterDialogLayout = view.findViewById(R.id.yearquarterfilterdialog);
        filterText = view.findViewById(R.id.filterTextView);

        // Get the list view from the UI
        documentsList = view.findViewById(R.id.documentsListView);

        // Reset the selected index
        selectedIndex = -1;

        // Reset the selected document
        KapDisclosureAdapter.selectedDocument = null;

        // Listen for the filter click
        filterButton.setOnClickListener(new FinancialsFilterClickListener(this));

        // Listen for the item click event
        documentsList.setOnItemClickListener(new FinancialsItemClickListener(this));

        // The year picker is built from this list, so it must be loaded before setupYearPicker
        // runs.
        documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeIFRSReport);

        // Create the adapter with the list
        documentsList.setAdapter(new DocumentListAdapter(documentsList, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents));

        // Runs last because it reads documents; an empty list or no parsable dates leaves years
        // empty and the latest/earliest lookups throw.
        setupYearPicker(view);

        // Return the main view
        return view;
    }

    //endregion

    //region Event Handlers
    public int parseYear(String date) {
        // Expects a day.month.year date, for example "15.03.2021" gives 2021; any other shape
        // returns 0.
        String[] dateParts = date.split("\\.");

        if (dateParts.length == 3) {
            return Integer.parseInt(dateParts[2]);
        }

        return 0;
    }

    /**
     * Toggles the filter panel; when the panel is already open it applies the picked year and
     * hides it.
     */
    protected void applyYearFilter() {
        // When the filter dialog is open, apply the selected year and close it; otherwise open it
        if (filterDialogLayout.getVisibility() == View.VISIBLE) {
            int yearIndex = yearPicker.getValue();
            String year = yearOptions[yearIndex];

            // Index 0 holds the all-documents label in either language, and that label shows the
            // full list instead of parsing a number.
            if (!year.equals("Tüm Dokümanlar") && !year.equals("All Documents")) {
                int choosedYear = Integer.parseInt(yearOptions[yearIndex]);
                ArrayList<Document> results = new ArrayList<>();

                for (int i = 0; i < documents.size(); i++) {
                    String docDate = documents.get(i).getAnnouncementDate();
                    int docYear = docDate == null ? 0 : parseYear(docDate);

                    if (docYear == choosedYear) {
                        results.add(documents.get(i));
                    }
                }

                filterText.setText(yearOptions[yearIndex]);
                documentsList.setAdapter(new DocumentListAdapter(documentsList, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), results));
            } else {
                documentsList.setAdapter(new DocumentListAdapter(documentsList, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents));
                filterText.setText(year);
            }

            // Hide the filter dialog
            filterDialogLayout.setVisibility(View.GONE);
        } else {
            filterDialogLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the year list from announcement dates, skipping null and empty dates and those
     * parseYear cannot read.
     */
    public void collectYears() {
        years = new Vector();

        for (int i = 0; i < documents.size(); i++) {
            String date = documents.get(i).getAnnouncementDate();

            if (date != null && date != "") {
                int year = parseYear(date);

                if (year != 0) {
                    years.add("" + year);
                }
            }
        }
    }

    /**
     * Sorting compares year strings as text, which matches numeric order only while every year has
     * four digits.
     */
    public int latestYear() {
        HashSet hs = new HashSet();

        hs.addAll(years);
        Object[] array = years.toArray();

        Arrays.sort(array);
        // Throws ArrayIndexOutOfBounds when years is empty.
        return Integer.parseInt((String) array[array.length - 1]);
    }

    public int earliestYear() {
        HashSet hs = new HashSet();

        hs.addAll(years);
        Object[] array = years.toArray();

        Arrays.sort(array);

        return Integer.parseInt((String) array[0]);
    }

    private void setupYearPicker(View dialogView) {
        collectYears();
        if (years.isEmpty()) {
            // No document has a year to pick, so the filter button is left unwired.
            filterButton.setOnClickListener(null);
            return;
        }

        // For years 2015 to 2021, yearRange is 6 and the array below has 8 slots: one label slot
        // plus seven years.
        int yearRange = latestYear() - earliestYear();

        yearOptions = new String[yearRange + 2];

        int count = 0;
        // Starting at latest+1 gives the label slot 0 its own turn, so slot k holds the year
        // latest+1-k, for example slot 1 is latest.
        for (int i = latestYear() + 1; i >= earliestYear(); i--) {

            if (count == 0){
                yearOptions[0] = TavIrAppHelper.getLanguage().equals("TR") ? "Tüm Dokümanlar" : "All Documents";
            } else{
                yearOptions[count] = "" + i;
            }

            count++;
        }

        // Get the year picker
        yearPicker = dialogView.findViewById(R.id.year);

        // Show the picker on the UI
        yearPicker.setVisibility(View.VISIBLE);

        // Set the max value
        yearPicker.setMaxValue(yearRange + 1);

        // Set the min value
        yearPicker.setMinValue(0);

        // Disable the wrap selector wheel option
        yearPicker.setWrapSelectorWheel(false);

        // Set the year labels
        yearPicker.setDisplayedValues(yearOptions);

        // Prevent the keyboard from being shown
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Set the picker's text color
        TavIrAppHelper.setNumberPickerColor(yearPicker, Color.BLACK);
        // Divider padding is in pixels.
        yearPicker.setDividerPadding(80);

        // Listen for clicks on the picker
        yearPicker.setOnClickListener(new FinancialsFilterClickListener(this));
    }

    /**
     * Safe to call from a background thread; it does nothing when no activity is current.
     */
    public static void refreshOnUiThread() {
        Activity activity = TavIrAppHelper.currentActivity;

        // Refresh the list on the UI thread
        if (activity != null) {
            activity.runOnUiThread(new FinancialsAdapterRefresher());
        }
    }

    //endregion
}
