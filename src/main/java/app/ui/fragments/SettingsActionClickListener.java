package app.ui.fragments;

import android.view.View;

/**
 * Forwards the click to the settings fragment's dismiss().
 */
class SettingsActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	settingsFragment.dismiss();
        }
        
        
        final SettingsFragment settingsFragment;

        SettingsActionClickListener(SettingsFragment paramSettingsFragment)
        {
          settingsFragment = paramSettingsFragment;
        }
}
