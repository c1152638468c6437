/*
 * Runnable that widens the tappable area of the owning dialog's close button by installing a
 * TouchDelegate on the target view.
 */
package app.ui.fragments;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class InformationDialogCloseTouchAreaExpander implements Runnable {
    final InformationDialogFragment owner;
    final View target;

    InformationDialogCloseTouchAreaExpander(InformationDialogFragment owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    public void run() {
        Rect bounds = new Rect();
        owner.closeButton.getHitRect(bounds);
        // Each side grows by 100 pixels, so a 48 by 48 hit rect becomes 248 by 248 around the same
        // centre.
        bounds.top -= 100;
        bounds.left -=100;
        bounds.bottom += 100;
        bounds.right += 100;
        target.setTouchDelegate(new TouchDelegate(bounds, owner.closeButton));
        return;
    }

}
