/*
 * Shows MainActivity's shared transparent overlay whenever the sliding menu opens, and skips that
 * if no activity has set the overlay yet.
 */
package com.brirovel.ir.activities;

import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuOpenListener implements SlidingMenu.OnOpenListener {

	final MainActivity activity;
	
	MenuOpenListener(final MainActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onOpen() {
		if (MainActivity.transparentOverlay != null)
			MainActivity.transparentOverlay.setVisibility(View.VISIBLE);
	}

}
