/*
 * Runs the CorporateGovernanceFragment year filter as a toggle. A click while the filter panel is
 * hidden only shows the panel. A click while it is shown applies the picker's choice to the static
 * documents list and hides the panel again. The all-documents label in either language restores
 * the full list. Any other label is parsed as a year, and the list keeps only documents whose
 * announcement date is non-null and whose year from the fragment's parseYear equals it.
 */
package app.ui.fragments;

import android.view.View;

import app.ui.adapters.DocumentListAdapter;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;

class CorporateGovernanceFilterClickListener implements android.view.View.OnClickListener {

	CorporateGovernanceFilterClickListener(CorporateGovernanceFragment corporateGovernanceFragment) {
		fragment = corporateGovernanceFragment;
	}

	public void onClick(View view) {
		if (fragment.yearQuarterFilter.getVisibility() == View.VISIBLE) {
			int iSelectedIndex = fragment.yearPicker.getValue();
			String selected = fragment.yearLabels[iSelectedIndex];
			if (selected.equals("T\u00fcm Dok\u00fcmanlar") || selected.equals("All Documents")) {
				CorporateGovernanceFragment.documentsListView.setAdapter(new DocumentListAdapter(CorporateGovernanceFragment.documentsListView, TavIrAppHelper.getCurrentActivity(), fragment.getFragmentManager(), TavIrAppHelper.getApplication(), fragment.documents));
				fragment.filterText.setText(selected);
			} else {
				int selectedYear = Integer.parseInt(fragment.yearLabels[iSelectedIndex]);

				// Builds a separate list and a new adapter, so fragment.documents keeps every
				// entry for a later all-documents pick.
				ArrayList<Document> filteredDocuments = new ArrayList<Document>();
				for (int iCounter = 0; iCounter < fragment.documents.size(); iCounter++) {
					if (fragment.documents.get(iCounter).getAnnouncementDate() != null && fragment.parseYear(fragment.documents.get(iCounter).getAnnouncementDate()) == selectedYear) {
						filteredDocuments.add(fragment.documents.get(iCounter));
					}
				}
				fragment.filterText.setText(fragment.yearLabels[iSelectedIndex]);
				CorporateGovernanceFragment.documentsListView.setAdapter(new DocumentListAdapter(CorporateGovernanceFragment.documentsListView, TavIrAppHelper.getCurrentActivity(), fragment.getFragmentManager(), TavIrAppHelper.getApplication(), filteredDocuments));
			}
			fragment.yearQuarterFilter.setVisibility(View.GONE);
		} else {
			fragment.yearQuarterFilter.setVisibility(View.VISIBLE);
		}
	}

	final CorporateGovernanceFragment fragment;
}
