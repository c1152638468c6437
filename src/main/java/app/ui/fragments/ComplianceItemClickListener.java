package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped row's position as the fragment's selected index. No other action is taken.
 */
class ComplianceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	ComplianceItemClickListener(ComplianceReportFragment compliancereportfragment) {
		fragment = compliancereportfragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		fragment.selectedIndex = i;
	}

	final ComplianceReportFragment fragment;
}
