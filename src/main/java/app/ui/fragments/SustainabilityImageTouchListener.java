package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

/**
 * Opens a full-screen dialog for tapped images whose URL carries isFullScreen=true.
 */
class SustainabilityImageTouchListener implements View.OnTouchListener {
    final SustainabilityReportFragment fullPageFragment;

    SustainabilityImageTouchListener(SustainabilityReportFragment fragment) {
        this.fullPageFragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.fullPageFragment.touchUpY = event.getY();
            // a tap (not a scroll) on an image marked for full screen opens it in a dialog
            boolean samePosition = Math.abs(this.fullPageFragment.touchDownY - this.fullPageFragment.touchUpY) < 10.0f;
            if (samePosition && result.getType() == WebView.HitTestResult.IMAGE_TYPE &&
                    result != null && result.getExtra() != null && result.getExtra().contains("isFullScreen=true")) {
                try {
                    if (this.fullPageFragment.imageViewerFragment != null) {
                        this.fullPageFragment.imageViewerFragment.setImageUrl(result.getExtra());
                        this.fullPageFragment.imageViewerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                        if (!this.fullPageFragment.imageViewerFragment.isAdded()) this.fullPageFragment.imageViewerFragment.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(),
                                "FullPageImageViewFragment");
                    }
                } catch (Exception e) {
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) this.fullPageFragment.touchDownY = event.getY();
        // Returns false so the WebView still receives the event and keeps scrolling normally.
        return false;
    }
}
