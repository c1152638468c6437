/*
 * Turns a tap on a flagged image in the Expectations WebView into a full-page image dialog. The
 * down and up Y positions are stored on the fragment, and a gesture that travels less than 10
 * pixels vertically counts as a tap, so scrolls are ignored.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class ExpectationsImageTouchListener implements android.view.View.OnTouchListener {

	ExpectationsImageTouchListener(ExpectationsFragment expectationsFragment) {
		fragment = expectationsFragment;
	}

	public boolean onTouch(View view, MotionEvent event) {
		android.webkit.WebView.HitTestResult result = ((WebView) view).getHitTestResult();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			fragment.touchDownY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			fragment.touchUpY = event.getY();
			if (Math.abs(fragment.touchDownY - fragment.touchUpY) < 10F) {
				if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
					// Only image URLs that contain isFullScreen=true open the dialog; the same
					// dialog object is reused and shown only when it is not already added.
					if (result != null && result.getExtra() != null && result.getExtra().contains("isFullScreen=true")) {
						try {
							if (fragment.fullPageDialog != null) {
								fragment.fullPageDialog.setImageUrl(result.getExtra());
								fragment.fullPageDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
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
		// Returning false leaves the event unconsumed, so the WebView still scrolls and handles it
		// as usual.
		return false;
	}

	final ExpectationsFragment fragment;
}
