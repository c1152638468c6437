/*
 * Bridges the disclosure list's item clicks to the fragment and holds no state of its own beyond
 * that fragment reference.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped row's position on the disclosure fragment.
 */
class KapDisclosureItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	KapDisclosureItemClickListener(KapDisclosureFragment kapDisclosureFragment) {
		fragment = kapDisclosureFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each tap overwrites the field, so only the most recent row is kept.
		fragment.selectedPosition = position;
	}

	final KapDisclosureFragment fragment;
}
