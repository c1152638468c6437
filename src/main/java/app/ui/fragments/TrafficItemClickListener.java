package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped row's position on the traffic results fragment.
 */
class TrafficItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	TrafficItemClickListener(TrafficResultsFragment trafficResultsFragment) {
		fragment = trafficResultsFragment;
	}

	/**
	 * Only the position is stored; the row view and row id are not used.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedPosition = position;
	}

	final TrafficResultsFragment fragment;
}
