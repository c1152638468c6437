/*
 * Shows the annual-report documents in a list and lets the user narrow it to one announcement
 * year. onCreateView loads the documents into the static list view, then calls setupYearPicker.
 * That method uses collectYears, maxYear and minYear to build picker labels running from "All
 * Documents" down through each year. applyYearFilter toggles the filter panel: one call opens it,
 * and the next reads the picker, rebuilds the adapter for the chosen year and closes it. Because
 * documentsList is static, refreshOnUiThread can redraw the current list without an instance.
 */
package app.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import app.constants.ContentType;
import app.ui.adapters.DocumentListAdapter;
import app.ui.adapters.KapDisclosureAdapter;

// Lists the annual reports (Document objects) with a year filter panel
public class AnnualReportsFragment extends BaseFragment {

	private TAVIRApplication app;
	private ArrayList<Document> documents;
	int selectedYearIndex;

	private LinearLayout yearFilterPanel;
	private TextView filterButton;
	private TextView filterLabel;
	/**
	 * Static so the static refreshOnUiThread can reach it; it holds whichever list view the latest
	 * onCreateView created.
	 */
	static ListView documentsList;
	private String[] yearOptions;
	/**
	 * Raw Vector of year strings, one per document with a readable year, with duplicates kept;
	 * filled by collectYears.
	 */
	private Vector years;
	private NumberPicker yearPicker;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_listpage_with_image,
				container, false);

		app = (TAVIRApplication) getActivity()
				.getApplication();

		TextView headerTitle = view
				.findViewById(R.id.headerTitleTextView);

		// The Turkish title is used when the language is "TR", and the English one for any other
		// value.
		headerTitle
				.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Faaliyet Raporları"
						: "Annual Reports");
		filterButton = view.findViewById(R.id.filterbuttonTextView);
		yearFilterPanel = view
				.findViewById(R.id.yearquarterfilterdialog);
		// Clears the static selection held by KapDisclosureAdapter each time this page is built.
		KapDisclosureAdapter.selectedDocument = null;
		filterLabel = view.findViewById(R.id.filterTextView);
		documentsList = view.findViewById(R.id.documentsListView);

		this.selectedYearIndex = -1;
		filterButton.setOnClickListener(new AnnualReportsFilterClickListener(this));
		documentsList.setOnItemClickListener(new AnnualReportsItemClickListener(this));
		documents = TavIrAppHelper
				.getDocumentsByContentType(ContentType.contentTypeAnnualReport);
		DocumentListAdapter documentListAdapter = new DocumentListAdapter(
				documentsList, TavIrAppHelper
						.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(),
				documents);
		documentsList.setAdapter(documentListAdapter);
		setupYearPicker(view);
		return view;

	}

	private void setupYearPicker(View view) {
		collectYears();
		if (years.isEmpty()) {
			// No document has a year to pick, so the filter button is left unwired.
			filterButton.setOnClickListener(null);
			return;
		}
		// One slot for "All Documents" plus one per year from min to max inclusive; e.g. years
		// 2018 to 2021 give (2021 - 2018) + 2 = 5 slots.
		yearOptions = new String[(maxYear() - minYear()) + 2];
		int index = 0;
		// Starting one above maxYear makes the first pass fill slot 0 with the all-documents
		// label; for 2018 to 2021 the loop runs 2022 (label), 2021, 2020, 2019, 2018 into slots 0
		// to 4.
		for (int i = maxYear() + 1; i >= minYear(); i--) {
			if (index == 0) {
				yearOptions[index] = TavIrAppHelper.getLanguage().equals("TR") ? "Tüm Dokümanlar"
						: "All Documents";
			} else {
				yearOptions[index] = i + "";
			}

			index++;
		}

		yearPicker = view.findViewById(R.id.year);
		yearPicker.setVisibility(View.VISIBLE);
		// Picker values 0 to (max - min) + 1 match the indexes of yearOptions, so getValue() can
		// index that array directly.
		yearPicker.setMaxValue((maxYear() - minYear()) + 1);
		yearPicker.setMinValue(0);
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setDisplayedValues(yearOptions);
		yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		TavIrAppHelper.setNumberPickerColor(yearPicker, Color.BLACK);
		yearPicker.setDividerPadding(80);
		yearPicker.setOnClickListener(new AnnualReportsFilterClickListener(this));

	}

	/**
	 * Expects day.month.year text: "15.03.2020" splits into three parts and gives 2020, while any
	 * other part count gives 0. A non-numeric third part throws NumberFormatException.
	 */
	public int parseYear(String announcementDate) {
		String[] tmpDate = announcementDate.split("\\.");
		if (tmpDate.length == 3) {
			return Integer.parseInt(tmpDate[2]);
		}
		return 0;
	}

	protected void applyYearFilter() {
		if (yearFilterPanel.getVisibility() == View.VISIBLE) {
			int selectedIndex = yearPicker.getValue();
			String data = yearOptions[selectedIndex];
			// Slot 0 holds one of these two labels depending on language, so both are checked.
			if (data.equals("Tüm Dokümanlar")
					|| data.equals("All Documents")) {

				DocumentListAdapter documentListAdapter = new DocumentListAdapter(
						documentsList, TavIrAppHelper
								.getCurrentActivity(), getFragmentManager(),
						TavIrAppHelper.getApplication(), documents);
				documentsList.setAdapter(documentListAdapter);
				filterLabel.setText(data);
			} else {
				int year = Integer.parseInt(yearOptions[selectedIndex]);
				ArrayList<Document> filteredDocuments = new ArrayList<Document>();
				for (int i = 0; i < documents.size(); i++) {
					String announcementDate = documents.get(i).getAnnouncementDate();
					// Documents without a date count as year 0 and never match a picked year,
					// because collectYears keeps only non-zero years.
					int documentYear = announcementDate == null ? 0 : parseYear(announcementDate);
					if (documentYear == year) {
						filteredDocuments.add(documents.get(i));
					}

				}
				filterLabel.setText(yearOptions[selectedIndex]);
				DocumentListAdapter documentListAdapter = new DocumentListAdapter(
						documentsList, TavIrAppHelper
								.getCurrentActivity(), getFragmentManager(),
						TavIrAppHelper.getApplication(), filteredDocuments);
				documentsList.setAdapter(documentListAdapter);
			}
			// Hiding the panel here makes the next call open it again instead of filtering.
			yearFilterPanel.setVisibility(View.GONE);
		} else {
			yearFilterPanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Can be called from any thread; the adapter refresh is posted to the current activity's UI
	 * thread and is skipped when no list view exists yet.
	 */
	public static void refreshOnUiThread() {
		if (TavIrAppHelper.currentActivity != null) {
			TavIrAppHelper.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (documentsList != null) {
						// The cast holds because every adapter this class sets is a
						// DocumentListAdapter.
						DocumentListAdapter adapter = (DocumentListAdapter) documentsList
								.getAdapter();
						adapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

	public void collectYears() {
		years = new Vector();

		for (int i = 0; i < documents.size(); i++) {
			String announcementDate = documents.get(i).getAnnouncementDate();
			if (announcementDate != null && announcementDate != "") {
				int documentYear = parseYear(announcementDate);
				if (documentYear != 0) {
					String textValue = documentYear + "";
					years.add(textValue);
				}
			}

		}

	}

	/**
	 * Sorts the year strings as text, which matches numeric order for years of equal digit count.
	 * years must hold at least one entry, or the index below is out of range.
	 */
	public int maxYear() {
		HashSet uniqueByYear = new HashSet();
		uniqueByYear.addAll(years);
		Object[] yearArray = years.toArray();
		Arrays.sort(yearArray);
		return Integer.parseInt((String) yearArray[yearArray.length - 1]);
	}

	/**
	 * Same text sort as maxYear, taking the first entry instead of the last; years must not be
	 * empty.
	 */
	public int minYear() {
		HashSet uniqueByYear = new HashSet();
		uniqueByYear.addAll(years);
		Object[] yearArray = years.toArray();
		Arrays.sort(yearArray);
		return Integer.parseInt((String) yearArray[0]);
	}

}
