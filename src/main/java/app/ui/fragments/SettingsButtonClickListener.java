/*
 * On click, calls showContent on MainActivity's static slidingMenu, then shows a new
 * SettingsFragment through the fragment's manager under the tag "Settings Fragment".
 */
package app.ui.fragments;

import android.view.View;

import com.brirovel.ir.activities.MainActivity;

class SettingsButtonClickListener implements android.view.View.OnClickListener {

	SettingsButtonClickListener(NavigationMenuFragment navigationMenuFragment) {
		fragment = navigationMenuFragment;
	}

	public void onClick(View view) {
		MainActivity.slidingMenu.showContent();
		(new SettingsFragment()).show(fragment.getFragmentManager(), "Settings Fragment");
	}

	final NavigationMenuFragment fragment;
}
