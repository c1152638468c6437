/*
 * Flips the notifier panel on each tap of its image. It opens the panel when the static
 * notifierHidden flag says it is closed, and closes it otherwise.
 */
package com.brirovel.ir.activities;

import android.view.View;

class NotifierToggleListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	NotifierToggleListener(MainActivity _activity) {
		this.activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		if (MainActivity.notifierHidden)
			activity.showNotifierMenu();
		else
			activity.hideNotifierMenu();
	}
	
}
