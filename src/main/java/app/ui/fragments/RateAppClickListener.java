/*
 * Opens the app's store listing through a market: URI built from the settings activity's package
 * name. If no installed app handles that URI, startActivity throws ActivityNotFoundException, and
 * a toast saying the market could not be launched is shown instead.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class RateAppClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            final Uri uri = Uri.parse("market://details?id=" + settingsFragment.activity
                    .getPackageName());

            final Intent launchAppStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
            	settingsFragment.activity.startActivity(launchAppStoreIntent);
            } catch (final ActivityNotFoundException e) {
                // No store app can handle the link, so display a toast
            	TavIrAppHelper.showCustomToast(settingsFragment.activity, settingsFragment.activity.getString(R.string
                                .couldntlaunchmarket),
                        true);
            }
        
        }
        
        
        final SettingsFragment settingsFragment;

        RateAppClickListener(SettingsFragment fragment)
        {
          settingsFragment = fragment;
        }
}
