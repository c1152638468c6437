/*
 * Touch handler for the overview web view that treats a down/up pair with less than 10 pixels of
 * vertical travel as a tap. A tap on an image whose hit-test extra contains "isFullScreen=true"
 * hands that extra to the owner's image viewer as its URL and shows it with the FullScreenDialog
 * style. The down and up Y positions are kept on the owner between events, so the comparison
 * relies on ACTION_DOWN having been recorded before ACTION_UP.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class CompanyOverviewImageTouchListener implements android.view.View.OnTouchListener {
    final CompanyOverviewFragment owner;

    CompanyOverviewImageTouchListener(CompanyOverviewFragment owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        WebView webView = (WebView)v;
        WebView.HitTestResult ht = webView.getHitTestResult();
        float threshold = 10.0f;
        boolean isFullScreen = false;


        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.touchUpY = event.getY();

            // Example: a down at 200.0 and an up at 206.5 differ by 6.5, which is under 10, so
            // this counts as a tap; a 30-pixel drag is ignored.
            if (Math.abs(owner.touchDownY - owner.touchUpY) < threshold) {
                // Only a tap on an image marked for full screen opens the viewer
                if(ht.getType() == WebView.HitTestResult.IMAGE_TYPE){
                    if( ht != null) {
                        if (ht.getExtra() != null && ht.getExtra().contains("isFullScreen=true")) {
                            isFullScreen = true;
                        }
                    }
                }

                if (isFullScreen == true)
                {
                    try {
                        if (owner.imageViewerFragment != null) {
                            owner.imageViewerFragment.setImageUrl(ht.getExtra());

                            owner.imageViewerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);

                            // Show full screen
                            if (!owner.imageViewerFragment.isAdded()) {
                                // The isAdded check keeps a second tap from showing the viewer
                                // again while it is already on screen.
                                owner.imageViewerFragment.show(TavIrAppHelper.getCurrentActivity()
                                        .getFragmentManager(), "FullPageImageViewFragment");
                            }
                        }
                    } catch (Exception e){

                    }
                }
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            owner.touchDownY = event.getY();
        }
        // Returning false leaves the event unconsumed, so the web view still scrolls and handles
        // it.
        return false;
    }

}
