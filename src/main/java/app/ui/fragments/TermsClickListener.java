/*
 * Shows the settings fragment's privacyPage HTML description in a WebViewFragment dialog titled
 * with the terms of service string; a tap does nothing while privacyPage is null.
 */
package app.ui.fragments;

import android.view.View;

import com.brirovel.ir.R;

class TermsClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
        	if(settingsFragment.privacyPage!=null){	
        		WebViewFragment termsOfService =
        				  new WebViewFragment(false, settingsFragment.privacyPage.
                                      getDescription(), true, settingsFragment.getString(R.string.termofservice));
        		termsOfService.show(settingsFragment.getFragmentManager(), "WebView Fragment");
     
        }
        }
        final SettingsFragment settingsFragment;

        TermsClickListener(SettingsFragment fragment)
        {
          settingsFragment = fragment;
        }
}
