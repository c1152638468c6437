package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped row's position as the fragment's selected index. No other action is taken.
 */
class CorporateGovernanceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	CorporateGovernanceItemClickListener(CorporateGovernanceFragment corporategovernancefragment) {
		fragment = corporategovernancefragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		fragment.selectedIndex = i;
	}

	final CorporateGovernanceFragment fragment;
}
