package app.ui.fragments;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens the close button's touch area so taps near it still count.
 */
class SettingsCloseTouchAreaExpander implements Runnable
	{
		@Override
		public void run()
		{
			// Must run after layout; before that the hit rect is still empty.
			Rect delegateArea = new Rect();
			settingsFragment.closeButton.getHitRect(delegateArea);

			// Enlarge the button's hit rectangle by 100px on each side
			delegateArea.top -= 100;
			// The 100 is raw pixels, so the added margin looks smaller on denser screens.
			delegateArea.left -= 100;
			delegateArea.bottom += 100;
			delegateArea.right += 100;

			// Let the given view forward touches in that area to the button
			touchTarget.setTouchDelegate(new TouchDelegate(delegateArea, settingsFragment.closeButton));
		}
		
		final SettingsFragment settingsFragment;
		/**
		 * getHitRect gives the button's bounds in its parent's coordinates. This view should be
		 * that parent, or the enlarged area will not line up with the button.
		 */
		final View touchTarget;

		SettingsCloseTouchAreaExpander(SettingsFragment fragment, View view)
		{
			settingsFragment = fragment;
			touchTarget = view;
		}
	}
