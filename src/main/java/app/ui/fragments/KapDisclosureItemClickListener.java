package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped row's position on the disclosure fragment.
 */
class KapDisclosureItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	KapDisclosureItemClickListener(KapDisclosureFragment kapdisclosurefragment) {
		fragment = kapdisclosurefragment;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		fragment.selectedPosition = i;
	}

	final KapDisclosureFragment fragment;
}
