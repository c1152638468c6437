package app.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;

/**
 * Opens a full-screen image viewer when an image inside the policy WebView is tapped, but not when
 * the touch is a scroll.
 */
class ImageTouchListener implements View.OnTouchListener {
	    final DividendPolicyFragment policyFragment;

	    ImageTouchListener(DividendPolicyFragment paramArticlesFragment2)
	    {
	      policyFragment = paramArticlesFragment2;
	    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
    	// Hit type 5 is WebView.HitTestResult.IMAGE_TYPE; the extra holds the image URL.
    	WebView.HitTestResult result = ((WebView) v).getHitTestResult();
    	if (event.getAction() == MotionEvent.ACTION_UP){
    		policyFragment.touchUpY = event.getY();
    		// A vertical move under 10 px between down and up counts as a tap, not a scroll.
    		if (Math.abs(policyFragment.touchDownY - policyFragment.touchUpY) < 10 && result.getType() == 5) {
    			if (result != null && result.getExtra()!=null && result.getExtra().contains("isFullScreen=true")) {
    				try
							{
    					if(policyFragment.imageViewerFragment!=null){
				        	policyFragment.imageViewerFragment.a(result.getExtra());
							policyFragment.imageViewerFragment.setStyle(0, R.style.FullScreenDialog); 
							// Skips show() when the dialog is already added, so a second tap does
							// not add it twice.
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
    	// Returns false so the WebView still receives the event and can scroll.
    	return false;
    }
}
