package app.ui.fragments;

import android.view.View;

/**
 * Forwards filter button and year picker clicks to the disclosure fragment's year filter toggle.
 */
class KapDisclosureFilterClickListener implements android.view.View.OnClickListener {

	KapDisclosureFilterClickListener(KapDisclosureFragment kapDisclosureFragment) {
		fragment = kapDisclosureFragment;
	}

	public void onClick(View view) {
		// Holds no state of its own. Each click only calls filterByYear on the held fragment.
		fragment.filterByYear();
	}

	final KapDisclosureFragment fragment;
}
