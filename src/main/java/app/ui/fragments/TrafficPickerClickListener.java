package app.ui.fragments;

import android.view.View;

/**
 * Routes clicks on the traffic year picker to the fragment's filter toggle.
 */
class TrafficPickerClickListener implements android.view.View.OnClickListener {

	TrafficPickerClickListener(TrafficResultsFragment trafficresultsfragment) {
		fragment = trafficresultsfragment;
	}

	public void onClick(View view) {
		fragment.filterByYear();
	}

	final TrafficResultsFragment fragment;
}
