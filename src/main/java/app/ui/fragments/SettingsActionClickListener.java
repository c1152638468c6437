package app.ui.fragments;

import android.view.View;

/**
 * Forwards the click to the settings fragment's ka().
 */
class SettingsActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	settingsFragment.ka();
        }
        
        
        final SettingsFragment settingsFragment;

        SettingsActionClickListener(SettingsFragment paramSettingsFragment)
        {
          settingsFragment = paramSettingsFragment;
        }
}
