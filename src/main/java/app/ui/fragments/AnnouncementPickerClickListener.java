package app.ui.fragments;

import android.view.View;

/**
 * Forwards picker clicks to the financials fragment's year filter toggle.
 */
class AnnouncementPickerClickListener implements android.view.View.OnClickListener {

	AnnouncementPickerClickListener(WebFinancialsFragment webfinancialsfragment) {
		fragment = webfinancialsfragment;
	}

	public void onClick(View view) {
		fragment.filterByYear();
	}

	final WebFinancialsFragment fragment;
}
