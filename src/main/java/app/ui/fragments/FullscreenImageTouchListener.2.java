package app.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

/**
 * Treats a touch as a tap when finger-down and finger-up are within 10 px vertically. A tapped
 * image link with isFullScreen=true opens the full-screen dialog.
 */
class FullscreenImageTouchListener implements android.view.View.OnTouchListener {

	FullscreenImageTouchListener(ExpectationsFragment staticpagefragment2) {
		fragment = staticpagefragment2;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		android.webkit.WebView.HitTestResult result = ((WebView) view).getHitTestResult();
		// Action 0 is ACTION_DOWN and action 1 is ACTION_UP.
		if (motionevent.getAction() == 0) {
			fragment.touchDownY = motionevent.getY();
		} else if (motionevent.getAction() == 1) {
			fragment.touchUpY = motionevent.getY();
			if (Math.abs(fragment.touchDownY - fragment.touchUpY) < 10F) {
				// Hit type 5 is IMAGE_TYPE.
				if (result.getType() == 5) {
					if (result != null && result.getExtra() != null && result.getExtra().contains("isFullScreen=true")) {
						try {
							if (fragment.fullPageDialog != null) {
								fragment.fullPageDialog.setImageUrl(result.getExtra());
								fragment.fullPageDialog.setStyle(0, R.style.FullScreenDialog);
								// Skipped when the dialog is already added, so a repeat tap does
								// not show it twice.
								if (!fragment.fullPageDialog.isAdded()) {
									fragment.fullPageDialog.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(), "FullPageImageViewFragment");
								}
							}
						} catch (Exception exception) {
						}
					}
				}
			}
		}
		// Returning false lets the web view still handle the touch itself, such as for scrolling.
		return false;
	}

	final ExpectationsFragment fragment;
}
