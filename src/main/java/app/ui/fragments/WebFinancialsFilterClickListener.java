package app.ui.fragments;

import android.view.View;

/**
 * Forwards filter button and year picker clicks to the financials fragment's year filter toggle.
 */
class WebFinancialsFilterClickListener implements android.view.View.OnClickListener {

	WebFinancialsFilterClickListener(WebFinancialsFragment webFinancialsFragment) {
		fragment = webFinancialsFragment;
	}

	/**
	 * The clicked view is ignored, so any view using this listener toggles the same year filter.
	 */
	public void onClick(View view) {
		fragment.filterByYear();
	}

	final WebFinancialsFragment fragment;
}
