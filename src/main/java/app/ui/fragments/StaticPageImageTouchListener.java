/*
 * Touch handler for the static page web view that treats a down/up pair with less than 10 pixels
 * of vertical travel as a tap. A tap on an image whose hit-test extra contains "isFullScreen=true"
 * hands that extra to the owner's fullScreenDialog as its URL and shows it full screen. The two Y
 * positions are kept on the owner between events, so ACTION_DOWN must be recorded before ACTION_UP
 * is compared.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class StaticPageImageTouchListener implements android.view.View.OnTouchListener {
    final StaticPageFragment owner;

    StaticPageImageTouchListener(StaticPageFragment owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        WebView webView = (WebView) v;
        WebView.HitTestResult ht = webView.getHitTestResult();
        float threshold = 10.0f;
        boolean isFullScreen = false;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.touchUpY = event.getY();

            // Example: a down at 120.0 and an up at 127.0 differ by 7.0, so this counts as a tap;
            // a 15-pixel move is ignored.
            if (Math.abs(owner.touchDownY - owner.touchUpY) < threshold) {
                // Only a tap on an image marked for full screen opens the viewer
                if (ht.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    if (ht != null) {
                        if (ht.getExtra() != null && ht.getExtra().contains("isFullScreen=true")) {
                            isFullScreen = true;
                        }
                    }
                }

                if (isFullScreen == true) {
                    try {
                        // fullScreenDialog is created in StaticPageFragment.onCreateView, so it is
                        // null only before that has run.
                        if (owner.fullScreenDialog != null) {
                            owner.fullScreenDialog.setImageUrl(ht.getExtra());

                            owner.fullScreenDialog.setStyle(DialogFragment.STYLE_NORMAL,
                                    R.style.FullScreenDialog);

                            // Show full screen
                            if (!owner.fullScreenDialog.isAdded()) {
                                // The isAdded check keeps a repeated tap from showing the viewer
                                // while it is already shown.
                                owner.fullScreenDialog.show(TavIrAppHelper.getCurrentActivity()
                                        .getFragmentManager(), "FullPageImageViewFragment");
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.touchDownY = event.getY();
        }
        // Returning false leaves the event to the web view, so scrolling still works.
        return false;
    }

}
