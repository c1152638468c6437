package app.ui.fragments;

import android.view.View;

/**
 * Forwards year picker clicks to the disclosure fragment's year filter toggle.
 */
class DocumentListButtonClickListener implements android.view.View.OnClickListener {

	DocumentListButtonClickListener(KapDisclosureFragment kapdisclosurefragment) {
		fragment = kapdisclosurefragment;
	}

	public void onClick(View view) {
		fragment.filterByYear();
	}

	final KapDisclosureFragment fragment;
}
