/*
 * Stores the tapped row's position in the compliance fragment's selectedIndex, which onCreateView
 * resets to -1 before this listener is set.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class ComplianceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	ComplianceItemClickListener(ComplianceReportFragment complianceReportFragment) {
		fragment = complianceReportFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedIndex = position;
	}

	final ComplianceReportFragment fragment;
}
