/*
 * Turns a short tap on an image inside the dividend-history WebView into a full-screen image
 * viewer. A press stores its Y on the owner, and the matching release is compared with it. Only an
 * image whose URL contains "isFullScreen=true" opens owner.imageViewerFragment. Every path returns
 * false, so the WebView still receives each event and keeps its own scrolling and link handling.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class DividendHistoryImageTouchListener implements View.OnTouchListener {
    final DividendHistoryFragment owner;

    DividendHistoryImageTouchListener(DividendHistoryFragment dividendHistoryFragment) {
        this.owner = dividendHistoryFragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // The hit-test result describes what lies under the most recent touch, such as an image
        // and its URL in getExtra().
        WebView.HitTestResult hr = ((WebView) v).getHitTestResult();
        // A release within 10 px vertically of the press counts as a tap rather than a scroll.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.touchUpY = event.getY();
            if (Math.abs(owner.touchDownY - owner.touchUpY) < 10.0f) {
                // hr is dereferenced here, before its null check on the next line.
                if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    if (hr == null || hr.getExtra() == null || !hr.getExtra().contains("isFullScreen=true")) {
                        return false;
                    }
                    try {
                        if (owner.imageViewerFragment != null) {
                            owner.imageViewerFragment.setImageUrl(hr.getExtra());
                            owner.imageViewerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                            // The isAdded check keeps a second tap from showing the same dialog
                            // fragment again while it is open.
                            if (!owner.imageViewerFragment.isAdded()) {
                                owner.imageViewerFragment.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(), "FullPageImageViewFragment");
                            }
                            return false;
                        }
                        return false;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            }
            return false;
        } else if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            owner.touchDownY = event.getY();
            return false;
        }
    }
}
