/*
 * Opens a full-screen image viewer when the user taps an image in the dividend policy web view.
 * ACTION_DOWN stores the finger's Y position. On ACTION_UP, a vertical move under 10 pixels on an
 * image hit whose URL contains isFullScreen=true counts as a tap. The fragment's
 * ImageViewerFragment is then shown with that URL, unless it is already added. Returning false
 * lets the web view keep handling every touch, so scrolling still works.
 */
package app.ui.fragments;

import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

class DividendPolicyImageTouchListener implements View.OnTouchListener {
	    final DividendPolicyFragment policyFragment;

	    DividendPolicyImageTouchListener(DividendPolicyFragment dividendPolicyFragment)
	    {
	      policyFragment = dividendPolicyFragment;
	    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
    	// The extra holds the image URL.
    	WebView.HitTestResult result = ((WebView) v).getHitTestResult();
    	if (event.getAction() == MotionEvent.ACTION_UP){
    		policyFragment.touchUpY = event.getY();
    		// Only vertical movement is compared. A down at 200 and an up at 205 differ by 5 and
    		// count as a tap, while a move from 200 to 230 is treated as a scroll.
    		if (Math.abs(policyFragment.touchDownY - policyFragment.touchUpY) < 10 && result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
    			if (result != null && result.getExtra()!=null && result.getExtra().contains("isFullScreen=true")) {
    				try
							{
    					if(policyFragment.imageViewerFragment!=null){
				        	policyFragment.imageViewerFragment.setImageUrl(result.getExtra());
							policyFragment.imageViewerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog); 
							if (!policyFragment.imageViewerFragment.isAdded()) {
								policyFragment.imageViewerFragment.show(TavIrAppHelper.getCurrentActivity().getFragmentManager(), "FullPageImageViewFragment");
							}
    					}
							}catch (Exception e) {
							}
    			}
    		}
    	}else if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		policyFragment.touchDownY = event.getY();
    	}
    	return false;
    }
}
