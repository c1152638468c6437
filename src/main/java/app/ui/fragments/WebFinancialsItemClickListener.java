/*
 * Stores the tapped row's position in the WebFinancialsFragment's selectedIndex and does nothing
 * else with the click.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class WebFinancialsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	WebFinancialsItemClickListener(WebFinancialsFragment webFinancialsFragment) {
		fragment = webFinancialsFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedIndex = position;
	}

	final WebFinancialsFragment fragment;
}
