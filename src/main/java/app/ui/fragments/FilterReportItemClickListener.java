package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped row's position on the traffic results fragment.
 */
class FilterReportItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	FilterReportItemClickListener(TrafficResultsFragment trafficresultsfragment) {
		fragment = trafficresultsfragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		fragment.selectedPosition = i;
	}

	final TrafficResultsFragment fragment;
}
