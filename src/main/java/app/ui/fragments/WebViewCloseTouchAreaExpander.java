/*
 * Widens the close button's touch area by 100 pixels on each side and hands that area to the given
 * view as a touch delegate.
 */
package app.ui.fragments;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class WebViewCloseTouchAreaExpander implements Runnable {
   final WebViewFragment owner;
   final View view;
   
   WebViewCloseTouchAreaExpander(WebViewFragment owner, View view) {
      this.owner = owner;
      this.view = view;
   }

   public void run() {
      Rect hitRect = new Rect();
      // getHitRect gives the button's laid-out bounds in its parent's coordinates, so this must
      // run after layout and view should be that parent. For example, a 50 by 50 button at 10,10
      // grows to -90,-90 through 160,160.
      this.owner.closeButton.getHitRect(hitRect);
      hitRect.top -= 100;
      hitRect.left -= 100;
      hitRect.bottom += 100;
      hitRect.right += 100;
      this.view.setTouchDelegate(new TouchDelegate(hitRect, this.owner.closeButton));
   }
}
