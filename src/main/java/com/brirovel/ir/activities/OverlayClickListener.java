/*
 * Closes the notifier panel when the transparent overlay is tapped.
 */
package com.brirovel.ir.activities;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	OverlayClickListener(final MainActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideNotifierMenu();

	}

}
