/*
 * Detects taps on images inside the risk management web view and opens marked images in the
 * fragment's full-screen image viewer dialog. ACTION_DOWN stores the finger's y in a static field,
 * and ACTION_UP compares it with the new y. A move of under 10 pixels counts as a tap, e.g. down
 * at 300 and up at 305 passes, while up at 320 does not.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class RiskManagementImageTouchListener implements View.OnTouchListener {
    final RiskManagementFragment fragment;

    RiskManagementImageTouchListener(RiskManagementFragment riskManagementFragment) {
        this.fragment = riskManagementFragment;
    }

    // A tap (little vertical movement) on an image marked isFullScreen=true opens it full screen.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            RiskManagementFragment.touchUpY = motionEvent.getY();
            // Only URLs carrying "isFullScreen=true" open full screen.
            if (Math.abs(RiskManagementFragment.touchDownY - RiskManagementFragment.touchUpY) < 10.0f && result.getType() == WebView.HitTestResult.IMAGE_TYPE && result != null && result.getExtra() != null && result.getExtra().contains("isFullScreen=true")) {
                try {
                    // Nothing opens when the fragment has no viewer; the same viewer is reused,
                    // and the isAdded check keeps it from being shown twice.
                    if (this.fragment.imageViewerFragment != null) {
                        this.fragment.imageViewerFragment.setImageUrl(result.getExtra());
                        this.fragment.imageViewerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                        if (!this.fragment.imageViewerFragment.isAdded()) {
                            this.fragment.imageViewerFragment.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(), "FullPageImageViewFragment");
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            RiskManagementFragment.touchDownY = motionEvent.getY();
        }
        // Returning false leaves the event to the web view for its own handling.
        return false;
    }
}
