/*
 * Lists public disclosure documents with an optional year filter. onCreateView loads the KAP
 * disclosure documents into a single-choice list through KapDisclosureAdapter. Only when there is
 * at least one document does it wire the filter button and build the year picker. setupYearPicker
 * derives years from announcement dates through collectYears, getMaxYear and getMinYear, and fills
 * the picker with an all-documents entry followed by the years from newest to oldest. filterByYear
 * toggles the filter panel and, when applying, swaps in an adapter over either all documents or
 * only those from the picked year.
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

import app.constants.ContentType;
import app.ui.adapters.KapDisclosureAdapter;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class KapDisclosureFragment extends BaseFragment {

	private LinearLayout filterLayout;

	private NumberPicker yearPicker;
	/**
	 * Index 0 holds the all-documents label and the later indexes hold years in descending order;
	 * the picker's value indexes straight into it.
	 */
	private String[] yearLabels;

	private TextView filterText;
	private ArrayList<Document> documents;

	private TAVIRApplication app;

	private TextView filterButton;

	int selectedPosition;
	private ListView listView;

	/**
	 * Year strings from collectYears, one for each dated document, so duplicates stay in;
	 * getMaxYear and getMinYear sort it.
	 */
	private Vector years;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_kap_disclosure, container, false);

		app = (TAVIRApplication) this.getActivity().getApplication();
		TextView header = rootView.findViewById(R.id.headerTitleTextView);

		header.setText(TavIrAppHelper.getLanguage().equals("TR") ? "KAP A\u00e7\u0131klamalar\u0131" : "Public Disclosures");

		filterButton = rootView.findViewById(R.id.filterbuttonTextView);
		filterLayout = rootView.findViewById(R.id.yearquarterfilterdialog);
		filterText = rootView.findViewById(R.id.filterTextView);

		listView = rootView.findViewById(R.id.analystsListView);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		selectedPosition = -1;
		listView.setOnItemClickListener(new KapDisclosureItemClickListener(this));

		documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeKAPDisclosure);

		listView.setAdapter(new KapDisclosureAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents));

		// With no documents, the filter button gets no listener and yearPicker and yearLabels stay
		// null, so filterByYear must not run.
		if (documents.size() > 0) {
			filterButton.setOnClickListener(new KapDisclosureFilterClickListener(this));

			setupYearPicker(rootView);
		}

		return rootView;
	}

	private void setupYearPicker(View rootView) {
		collectYears();
		if (years.isEmpty()) {
			// No document has a year to pick, so the filter button is left unwired.
			filterButton.setOnClickListener(null);
			return;
		}
		// Holds max - min + 1 years plus the all-documents slot; for example, max - min = 2 gives
		// 4 labels: the label, then max, max - 1 and max - 2.
		yearLabels = new String[getMaxYear() - getMinYear() + 2];

		// iYear starts one above the maximum because it also steps down on slot 0, which takes the
		// label; slot 1 therefore gets the maximum, and the loop ends after the minimum.
		int iYear = getMaxYear() + 1;
		for (int iCounter = 0; iYear >= getMinYear(); iCounter++, iYear--) {
			if (iCounter == 0) {
				yearLabels[iCounter] = TavIrAppHelper.getLanguage().equals("TR") ? "T\u00fcm Dok\u00fcmanlar" : "All Documents";
			} else {
				yearLabels[iCounter] = String.valueOf(iYear);
			}
		}

		yearPicker = rootView.findViewById(R.id.year);
		yearPicker.setVisibility(View.VISIBLE);
		// Picker values 0 to max - min + 1 map one to one onto yearLabels' indexes.
		yearPicker.setMaxValue(getMaxYear() - getMinYear() + 1);
		yearPicker.setMinValue(0);
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setDisplayedValues(yearLabels);
		yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		TavIrAppHelper.setNumberPickerColor(yearPicker, Color.BLACK);
		yearPicker.setDividerPadding(80);
		yearPicker.setOnClickListener(new KapDisclosureFilterClickListener(this));
	}

	protected void filterByYear() {
		if (filterLayout.getVisibility() == View.VISIBLE) {
			int iSelectedIndex = yearPicker.getValue();
			String selected = yearLabels[iSelectedIndex];
			if (selected.equals("T\u00fcm Dok\u00fcmanlar") || selected.equals("All Documents")) {
				listView.setAdapter(new KapDisclosureAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents));
				filterText.setText(selected);
			} else {
				int selectedYear = Integer.parseInt(yearLabels[iSelectedIndex]);

				// Filtering builds a new list, so documents keeps every entry for the next
				// all-documents pick.
				ArrayList<Document> filteredDocuments = new ArrayList<Document>();
				for (int iCounter = 0; iCounter < documents.size(); iCounter++) {
					if (documents.get(iCounter).getAnnouncementDate() != null && parseYear(documents.get(iCounter).getAnnouncementDate()) == selectedYear) {
						filteredDocuments.add(documents.get(iCounter));
					}
				}
				filterText.setText(yearLabels[iSelectedIndex]);
				listView.setAdapter(new KapDisclosureAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), filteredDocuments));
			}
			filterLayout.setVisibility(View.GONE);
		} else {
			filterLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Splits on literal dots and parses the third part, so "1.2.33" gives 33. Any number of parts
	 * other than three gives 0, and a non-numeric third part throws NumberFormatException.
	 */
	public int parseYear(String date) {
		String[] split = date.split("\\.");
		if (split.length == 3) {
			return Integer.parseInt(split[2]);
		} else {
			return 0;
		}
	}

	public void collectYears() {
		years = new Vector();
		for (int i = 0; i < documents.size(); i++) {
			String date = documents.get(i).getAnnouncementDate();
			// Null dates are skipped, and any date that parseYear reads as 0 is left out of years.
			if (date != null && date != "") {
				int year = parseYear(date);
				if (year != 0) {
					years.add("" + year);
				}
			}
		}
	}

	/**
	 * Sorts a copy of years as strings and parses the last element; string order matches number
	 * order when every year has the same number of digits. It throws on an empty years, which
	 * setupYearPicker rules out before calling it.
	 */
	public int getMaxYear() {
		Set<String> uniqueValues = new HashSet<String>();
		uniqueValues.addAll(years);

		Object[] tmpArray = years.toArray();
		Arrays.sort(tmpArray);

		return Integer.parseInt((String) tmpArray[tmpArray.length - 1]);
	}

	/**
	 * Uses the same string sort as getMaxYear but takes the first element.
	 */
	public int getMinYear() {
		Set<String> uniqueValues = new HashSet<String>();
		uniqueValues.addAll(years);

		Object[] tmpArray = years.toArray();
		Arrays.sort(tmpArray);

		return Integer.parseInt((String) tmpArray[0]);
	}

}
