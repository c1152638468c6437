package app.ui.fragments;

import android.view.View;

/**
 * Routes clicks on the traffic filter button to the fragment's filter toggle.
 */
class FilterReportClickListener implements android.view.View.OnClickListener {

	FilterReportClickListener(TrafficResultsFragment trafficresultsfragment) {
		fragment = trafficresultsfragment;
	}

	public void onClick(View view) {
		fragment.filterByYear();
	}

	final TrafficResultsFragment fragment;
}
