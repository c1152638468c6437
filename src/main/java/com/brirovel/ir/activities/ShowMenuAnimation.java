package com.brirovel.ir.activities;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/**
 * Grows the notifier panel. Its height goes from toHeight up to fromHeight + toHeight.
 */
class ShowMenuAnimation extends Animation {

	final float fromHeight;
	final int toHeight;
	final MainActivity activity;

	ShowMenuAnimation(MainActivity _activity, float from, int to) {
		this.activity = _activity;
		this.fromHeight = from;
		this.toHeight = to;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.hiddenNotifierMenu
				.getLayoutParams();
		layoutParams.height = toHeight + (int) (fromHeight * interpolatedTime);
		activity.hiddenNotifierMenu.setLayoutParams(layoutParams);

	}

}
