/*
 * Stores the tapped row's position in the CorporateGovernanceFragment's selectedIndex and does
 * nothing else with the click.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class CorporateGovernanceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	CorporateGovernanceItemClickListener(CorporateGovernanceFragment corporateGovernanceFragment) {
		fragment = corporateGovernanceFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedIndex = position;
	}

	final CorporateGovernanceFragment fragment;
}
