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
class ShareholderStructureImageTouchListener implements View.OnTouchListener {
    final DocumentFragment fullPageFragment;

    ShareholderStructureImageTouchListener(DocumentFragment fragment) {
        this.fullPageFragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // startX holds the vertical position on release, even though it is named X; it is
            // compared with startY from the press.
            this.fullPageFragment.startX = event.getY();
            // a tap (not a scroll) on an image marked for full screen opens it in a dialog
            boolean samePosition = Math.abs(this.fullPageFragment.startY - this.fullPageFragment.startX) < 10.0f;
            if (samePosition && result.getType() == WebView.HitTestResult.IMAGE_TYPE &&
                    result != null && result.getExtra() != null && result.getExtra().contains("isFullScreen=true")) {
                try {
                    if (this.fullPageFragment.contentHelper != null) {
                        this.fullPageFragment.contentHelper.a(result.getExtra());
                        this.fullPageFragment.contentHelper.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                        if (!this.fullPageFragment.contentHelper.isAdded()) this.fullPageFragment.contentHelper.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(),
                                "FullPageImageViewFragment");
                    }
                } catch (Exception e) {
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) this.fullPageFragment.startY = event.getY();
        // Returns false so the WebView still receives the event and keeps scrolling normally.
        return false;
    }
}
