/*
 * Follows the notifier panel's hide animation. When it starts, the detail layout is hidden. When
 * it ends, the panel's animation is cleared and the toggle image switches to the up arrow.
 */
package com.brirovel.ir.activities;

import android.view.View;
import android.view.animation.Animation;

import com.brirovel.ir.R;

class NotifierAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;

	NotifierAnimationListener(MainActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.hiddenNotifierMenu.clearAnimation();
		activity.notifierMenuImage
				.setImageResource(R.drawable.phone_footer_up_arrow);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.detailLayout.setVisibility(View.GONE);

	}

}
