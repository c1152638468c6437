package app.ui.fragments;

import android.view.View;

/**
 * Forwards filter button clicks to the financials fragment's year filter toggle.
 */
class AnnouncementFilterClickListener implements android.view.View.OnClickListener {

	AnnouncementFilterClickListener(WebFinancialsFragment webfinancialsfragment) {
		fragment = webfinancialsfragment;
	}

	public void onClick(View view) {
		fragment.filterByYear();
	}

	final WebFinancialsFragment fragment;
}
