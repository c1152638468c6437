/*
 * Closes the settings fragment when its close control is tapped, using the fragment reference
 * fixed at construction.
 */
package app.ui.fragments;

import android.view.View;

/**
 * Forwards the click to the settings fragment's dismiss().
 */
class SettingsCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	settingsFragment.dismiss();
        }
        
        
        final SettingsFragment settingsFragment;

        SettingsCloseClickListener(SettingsFragment fragment)
        {
          settingsFragment = fragment;
        }
}
