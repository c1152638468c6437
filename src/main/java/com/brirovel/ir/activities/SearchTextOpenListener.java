package com.brirovel.ir.activities;

import android.view.View;
import android.widget.EditText;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Takes MenuOpenListener's place while a form is shown: it also hides the form's soft keyboard when
 * the menu opens.
 */
class SearchTextOpenListener implements SlidingMenu.OnOpenListener {

	final EditText searchText;

	SearchTextOpenListener(final EditText _searchText) {
		searchText = _searchText;
	}

	@Override
	public void onOpen() {
		if (MainActivity.transparentOverlay != null)
			MainActivity.transparentOverlay.setVisibility(View.VISIBLE);
		// Unlike the overlay, inputMethodManager has no null check, so it must be set before the
		// menu can open.
		MainActivity.inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
	}

}
