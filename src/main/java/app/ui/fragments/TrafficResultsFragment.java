/*
 * Lists traffic result documents with a year filter, following the same picker and filtering steps
 * as the disclosure list but using DocumentListAdapter. The list view is static so that
 * notifyAdapterChanged can post a TrafficAdapterRefresher to the current activity's UI thread from
 * outside any instance; onDestroyView clears it. onCreateView wires the filter button, loads the
 * traffic result documents and then calls setupYearPicker, which unwires the button again when no
 * document has a usable year.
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
import java.util.Set;
import java.util.Vector;

public class TrafficResultsFragment extends BaseFragment {

	private LinearLayout filterLayout;

	private NumberPicker yearPicker;
	private String[] yearLabels;

	private TextView filterText;
	private ArrayList<Document> documents;

	private TAVIRApplication app;

	private TextView filterButton;

	int selectedPosition;
	/**
	 * Shared with TrafficAdapterRefresher, which skips the refresh while this is null.
	 */
	static ListView listView;

	private Vector years;

	/**
	 * Works from any thread: it does nothing while TavIrAppHelper.currentActivity is null, and
	 * otherwise the refresh runs on that activity's UI thread.
	 */
	public static void notifyAdapterChanged() {
		Activity activity = TavIrAppHelper.currentActivity;
		if (activity != null) {
			activity.runOnUiThread(new TrafficAdapterRefresher());
		}
	}

	@Override
	public void onDestroyView() {
		// Lets go of this view's list, which the static would keep alive.
		listView = null;
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_listpage_with_image, container, false);
		app = (TAVIRApplication) this.getActivity().getApplication();
		TextView header = rootView.findViewById(R.id.headerTitleTextView);

		header.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Trafik Verileri" : "Traffic Results");

		filterButton = rootView.findViewById(R.id.filterbuttonTextView);
		filterLayout = rootView.findViewById(R.id.yearquarterfilterdialog);
		filterText = rootView.findViewById(R.id.filterTextView);
		listView = rootView.findViewById(R.id.documentsListView);

		selectedPosition = -1;
		// Clears KapDisclosureAdapter's static selection so that it does not carry over into this
		// list.
		KapDisclosureAdapter.selectedDocument = null;

		// Wired before the documents load; setupYearPicker clears it again when no document yields
		// a year.
		filterButton.setOnClickListener(new TrafficFilterClickListener(this));

		listView.setOnItemClickListener(new TrafficItemClickListener(this));
		documents = TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeTrafficResult);
		listView.setAdapter(new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents));

		setupYearPicker(rootView);

		return rootView;
	}


	private void setupYearPicker(View rootView) {
		collectYears();
		if (years.isEmpty()) {
			// No document has a year to pick, so the filter button is left unwired.
			filterButton.setOnClickListener(null);
			return;
		}
		// One slot per year from min to max plus the all-documents slot at index 0; for example,
		// max - min = 1 gives 3 labels: the label, max and min.
		yearLabels = new String[getMaxYear() - getMinYear() + 2];

		// Begins one above the maximum because slot 0 takes the label while iYear still steps down
		// once, so slot 1 gets the maximum.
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
		// Picker values 0 to max - min + 1 line up with yearLabels' indexes, so getValue can index
		// the array directly.
		yearPicker.setMaxValue(getMaxYear() - getMinYear() + 1);
		yearPicker.setMinValue(0);
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setDisplayedValues(yearLabels);
		yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		TavIrAppHelper.setNumberPickerColor(yearPicker, Color.BLACK);
		yearPicker.setDividerPadding(80);
		yearPicker.setOnClickListener(new TrafficFilterClickListener(this));
	}


	protected void filterByYear() {
		if (filterLayout.getVisibility() == View.VISIBLE) {
			int iSelectedIndex = yearPicker.getValue();
			String selected = yearLabels[iSelectedIndex];
			// The all-documents label in either language puts back the full documents list.
			if (selected.equals("T\u00fcm Dok\u00fcmanlar") || selected.equals("All Documents")) {
				listView.setAdapter(new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), documents));
				filterText.setText(selected);
			} else {
				int selectedYear = Integer.parseInt(yearLabels[iSelectedIndex]);

				// Builds a separate list for the new adapter, so documents stays complete for a
				// later all-documents pick.
				ArrayList<Document> filteredDocuments = new ArrayList<Document>();
				for (int iCounter = 0; iCounter < documents.size(); iCounter++) {
					if (documents.get(iCounter).getAnnouncementDate() != null && parseYear(documents.get(iCounter).getAnnouncementDate()) == selectedYear) {
						filteredDocuments.add(documents.get(iCounter));
					}
				}
				filterText.setText(yearLabels[iSelectedIndex]);
				listView.setAdapter(new DocumentListAdapter(listView, TavIrAppHelper.getCurrentActivity(), getFragmentManager(), TavIrAppHelper.getApplication(), filteredDocuments));
			}
			filterLayout.setVisibility(View.GONE);
		} else {
			filterLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * For "a.b.c" it returns c parsed as an int, for example "1.2.33" gives 33. Any other number
	 * of dot-separated parts gives 0, and a non-numeric third part throws NumberFormatException.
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
			// Skips null dates, and leaves out any date that parseYear reads as 0; repeated years
			// are added again.
			if (date != null && date != "") {
				int year = parseYear(date);
				if (year != 0) {
					years.add("" + year);
				}
			}
		}
	}

	/**
	 * Sorts a copy of the year strings and parses the last one; string order matches number order
	 * for years of equal digit count. An empty years would throw here, which setupYearPicker
	 * checks first.
	 */
	public int getMaxYear() {
		Set<String> uniqueValues = new HashSet<String>();
		uniqueValues.addAll(years);

		Object[] tmpArray = years.toArray();
		Arrays.sort(tmpArray);

		return Integer.parseInt((String) tmpArray[tmpArray.length - 1]);
	}

	/**
	 * Same sort as getMaxYear, but takes the first element.
	 */
	public int getMinYear() {
		Set<String> uniqueValues = new HashSet<String>();
		uniqueValues.addAll(years);

		Object[] tmpArray = years.toArray();
		Arrays.sort(tmpArray);

		return Integer.parseInt((String) tmpArray[0]);
	}
}
