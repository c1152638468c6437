package com.brirovel.ir.activities;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/**
 * Shrinks the notifier panel. Its height goes from extraHeight + collapsedHeight down to
 * collapsedHeight.
 */
class HiddenMenuAnimation extends Animation {
	
	final int extraHeight;
	final int collapsedHeight;
	final MainActivity activity;
	
	HiddenMenuAnimation(MainActivity _activity, int extraHeight, int collapsedHeight) {
		this.activity = _activity;
		this.extraHeight = extraHeight;
		this.collapsedHeight = collapsedHeight;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.hiddenNotifierMenu
				.getLayoutParams();
		// For example, with extraHeight 900 and collapsedHeight 150: at time 0 the height is 1050,
		// at 0.5 it is 600, and at 1 it is 150.
		layoutParams.height = extraHeight
				+ collapsedHeight
				- (int) (extraHeight * interpolatedTime);
		activity.hiddenNotifierMenu.setLayoutParams(layoutParams);

	}

}
