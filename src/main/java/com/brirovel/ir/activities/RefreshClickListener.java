/*
 * Reloads the share quotes on a tap of the refresh image; onResult then rewrites the panel.
 */
package com.brirovel.ir.activities;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	RefreshClickListener(final MainActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadQuotes();
	}
	
}
