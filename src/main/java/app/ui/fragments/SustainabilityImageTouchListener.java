/*
 * Opens a tapped WebView image in the fragment's full-screen ImageViewerFragment. It uses the
 * fragment's touchDownY and touchUpY fields to tell a tap from a scroll.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class SustainabilityImageTouchListener implements View.OnTouchListener {
    final SustainabilityReportFragment fragment;

    SustainabilityImageTouchListener(SustainabilityReportFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.fragment.touchUpY = event.getY();
            // a tap (not a scroll) on an image marked for full screen opens it in a dialog
            boolean samePosition = Math.abs(this.fragment.touchDownY - this.fragment.touchUpY) < 10.0f;
            if (samePosition && result.getType() == WebView.HitTestResult.IMAGE_TYPE &&
                    result != null && result.getExtra() != null && result.getExtra().contains("isFullScreen=true")) {
                try {
                    if (this.fragment.imageViewerFragment != null) {
                        this.fragment.imageViewerFragment.setImageUrl(result.getExtra());
                        this.fragment.imageViewerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                        // The image URL is the hit test's extra value. The isAdded check keeps an
                        // already-shown dialog from being shown a second time.
                        if (!this.fragment.imageViewerFragment.isAdded()) this.fragment.imageViewerFragment.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(),
                                "FullPageImageViewFragment");
                    }
                } catch (Exception e) {
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) this.fragment.touchDownY = event.getY();
        // Returning false leaves every event to the WebView, so scrolling still works.
        return false;
    }
}
