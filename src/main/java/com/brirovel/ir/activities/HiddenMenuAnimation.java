package com.brirovel.ir.activities;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/**
 * Shrinks the notifier panel. Its height goes from fromHeight + toHeight down to toHeight.
 */
class HiddenMenuAnimation extends Animation {
	
	final int fromHeight;
	final int toHeight;
	final MainActivity activity;
	
	HiddenMenuAnimation(MainActivity _activity, int from, int to) {
		this.activity = _activity;
		this.fromHeight = from;
		this.toHeight = to;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.hiddenNotifierMenu
				.getLayoutParams();
		// For example, with from 900 and to 150: at time 0 the height is 1050, at 0.5 it is 600,
		// and at 1 it is 150.
		layoutParams.height = fromHeight
				+ toHeight
				- (int) (fromHeight * interpolatedTime);
		activity.hiddenNotifierMenu.setLayoutParams(layoutParams);

	}

}
