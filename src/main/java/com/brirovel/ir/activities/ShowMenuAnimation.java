/*
 * Animates the notifier panel's height, frame by frame, by rewriting the layout params of
 * MainActivity's hiddenNotifierMenu. The panel must sit in a RelativeLayout, because of the cast.
 */
package com.brirovel.ir.activities;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/**
 * Grows the notifier panel. Its height goes from collapsedHeight up to extraHeight +
 * collapsedHeight.
 */
class ShowMenuAnimation extends Animation {

	final float extraHeight;
	final int collapsedHeight;
	final MainActivity activity;

	ShowMenuAnimation(MainActivity _activity, float extraHeight, int collapsedHeight) {
		this.activity = _activity;
		this.extraHeight = extraHeight;
		this.collapsedHeight = collapsedHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.hiddenNotifierMenu
				.getLayoutParams();
		// interpolatedTime runs from 0 to 1. With extraHeight 200.5 and collapsedHeight 60,
		// halfway gives 60 + (int) 100.25 = 160 px.
		layoutParams.height = collapsedHeight + (int) (extraHeight * interpolatedTime);
		activity.hiddenNotifierMenu.setLayoutParams(layoutParams);

	}

}
