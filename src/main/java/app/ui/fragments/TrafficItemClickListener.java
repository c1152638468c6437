package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped row's position on the traffic results fragment.
 */
class TrafficItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	TrafficItemClickListener(TrafficResultsFragment trafficresultsfragment) {
		fragment = trafficresultsfragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		fragment.selectedPosition = i;
	}

	final TrafficResultsFragment fragment;
}
