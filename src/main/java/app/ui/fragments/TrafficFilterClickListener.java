package app.ui.fragments;

import android.view.View;

/**
 * Routes clicks on the traffic filter button and year picker to the fragment's filter toggle.
 */
class TrafficFilterClickListener implements android.view.View.OnClickListener {

	TrafficFilterClickListener(TrafficResultsFragment trafficResultsFragment) {
		fragment = trafficResultsFragment;
	}

	/**
	 * The clicked view is ignored: the filter button and the year picker both trigger the same
	 * toggle.
	 */
	public void onClick(View view) {
		fragment.filterByYear();
	}

	final TrafficResultsFragment fragment;
}
