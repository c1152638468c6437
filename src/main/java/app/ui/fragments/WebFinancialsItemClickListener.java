package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped row's position on the financials fragment.
 */
class WebFinancialsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	WebFinancialsItemClickListener(WebFinancialsFragment webfinancialsfragment) {
		fragment = webfinancialsfragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		fragment.selectedIndex = i;
	}

	final WebFinancialsFragment fragment;
}
