/*
 * Any checked id other than R.id.on counts as off, including the -1 RadioGroup passes when the
 * check is cleared.
 */
package app.ui.fragments;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

/**
 * Saves the notification setting and recolours the on/off buttons to match the choice.
 */
class NotificationToggleListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        	boolean on ;
        	
        	// The checked side gets white text and the other side dark blue, so the chosen option
        	// stands out.
        	if(checkedId ==R.id.on){
        		on = true;
				settingsFragment.onButton.setTextColor(Color.parseColor("#ffffff"));
				settingsFragment.offButton.setTextColor(Color.parseColor("#0D518D"));
				
			}else{
				on = false;
				settingsFragment.onButton.setTextColor(Color.parseColor("#0D518D"));
				settingsFragment.offButton.setTextColor(Color.parseColor("#FFFFFF"));
			}
        	
        	
        	// Saved on every change event, after the colours are updated.
        	TavIrAppHelper.saveNotificationSetting(on);

        }
        final SettingsFragment settingsFragment;

        NotificationToggleListener(SettingsFragment fragment)
        {
          settingsFragment = fragment;
        }
}
