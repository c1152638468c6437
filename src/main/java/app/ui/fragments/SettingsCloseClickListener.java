package app.ui.fragments;

import android.view.View;

/**
 * Forwards the click to the settings fragment's ka().
 */
class SettingsCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	settingsFragment.ka();
        }
        
        
        final SettingsFragment settingsFragment;

        SettingsCloseClickListener(SettingsFragment fragment)
        {
          settingsFragment = fragment;
        }
}
