package com.brirovel.ir.activities;

import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Hides the overlay when the menu closes, unless the quote panel, which shares it, is open.
 */
class MenuCloseListener implements SlidingMenu.OnCloseListener {

	final MainActivity activity;

	MenuCloseListener(final MainActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClose() {
		// When notifierHidden is false, the quote panel is open and still needs the overlay, so it
		// stays visible.
		if (MainActivity.transparentOverlay != null && MainActivity.notifierHidden)
			MainActivity.transparentOverlay.setVisibility(View.GONE);
	}

}
