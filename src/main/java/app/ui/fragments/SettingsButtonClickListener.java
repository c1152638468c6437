package app.ui.fragments;

import android.view.View;

import com.brirovel.ir.activities.MainActivity;

/**
 * Closes the sliding menu first, then shows the settings screen as a dialog fragment.
 */
class SettingsButtonClickListener implements android.view.View.OnClickListener {

	SettingsButtonClickListener(NavigationMenuFragment navigationMenuFragment) {
		fragment = navigationMenuFragment;
	}

	public void onClick(View view) {
		MainActivity.slidingMenu.e();
		(new SettingsFragment()).a(fragment.r(), "Settings Fragment");
	}

	final NavigationMenuFragment fragment;
}
