/*
 * Detects a tap on an image inside OrganizationalStructureFragment's WebView and opens that image
 * in the fragment's full-screen viewer. A press stores its Y in touchDownY. On release, touchUpY
 * is set, and a vertical move under 10 pixels counts as a tap, not a scroll. onTouch always
 * returns false, so the WebView still handles every event itself.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class OrganizationalStructureImageTouchListener implements View.OnTouchListener {
    final OrganizationalStructureFragment fragment;
    OrganizationalStructureImageTouchListener(OrganizationalStructureFragment f) {
        this.fragment = f;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WebView.HitTestResult hr = ((WebView) v).getHitTestResult();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.touchUpY = event.getY();
            // E.g. down at 300 and up at 305 moves 5 and counts as a tap; up at 320 moves 20 and
            // is ignored.
            if (Math.abs(fragment.touchDownY - fragment.touchUpY) < 10) {
                // Only image links carrying "isFullScreen=true" open the full-screen viewer.
                if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    if (hr != null && hr.getExtra() != null) {
                        if (hr.getExtra().contains("isFullScreen=true")) {
                            try {
                                if (fragment.imageViewerFragment != null) {
                                    fragment.imageViewerFragment.setImageUrl(hr.getExtra());
                                    fragment.imageViewerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                                    // The viewer is shown only when not already added, so a second
                                    // quick tap does not add it twice.
                                    if (!fragment.imageViewerFragment.isAdded())
                                        fragment.imageViewerFragment.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(), "FullPageImageViewFragment");
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.touchDownY = event.getY();
        }
        return false;
    }
}
