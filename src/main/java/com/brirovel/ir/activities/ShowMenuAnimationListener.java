package com.brirovel.ir.activities;

import android.view.View;
import android.view.animation.Animation;

import com.brirovel.ir.R;

/**
 * Reacts to the notifier panel opening: shows the detail view and turns the arrow down when the
 * animation ends.
 */
class ShowMenuAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;

	ShowMenuAnimationListener(MainActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The final height stays after clearing, because it lives in the layout params and not in
		// a transformation.
		activity.hiddenNotifierMenu.clearAnimation();
		// The detail view appears only after the panel has reached full height.
		activity.detailLayout.setVisibility(View.VISIBLE);
		activity.notifierMenuImage
				.setImageResource(R.drawable.phone_footer_down_arrow);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
