package app.ui.fragments;

import android.view.View;

/**
 * Forwards filter button clicks to the disclosure fragment's year filter toggle.
 */
class DocumentListClickListener implements android.view.View.OnClickListener {

	DocumentListClickListener(KapDisclosureFragment kapdisclosurefragment) {
		fragment = kapdisclosurefragment;
	}

	public void onClick(View view) {
		fragment.filterByYear();
	}

	final KapDisclosureFragment fragment;
}
