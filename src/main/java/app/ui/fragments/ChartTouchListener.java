/*
 * Routes touches on the stock chart to its StockInfoFragment. Down and move events go to
 * onChartTouch unless the fragment's progress bar is null or showing. Up and cancel events hide
 * the info box. Every event is consumed, and the view two levels up is told not to intercept, so
 * the chart keeps the whole gesture.
 */
package app.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

class ChartTouchListener implements android.view.View.OnTouchListener {

    final StockInfoFragment owner;

    ChartTouchListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Requested on every event; the chart must sit at least two levels deep for
        // getParent().getParent() to be non-null.
        view.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (owner.progressBar == null)
                    return true;

                if (owner.progressBar.isShown())
                    return true;

                owner.onChartTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (owner.progressBar == null)
                    return true;

                if (owner.progressBar.isShown())
                    return true;
                owner.onChartTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                owner.hideInfoBox();
                break;
            case MotionEvent.ACTION_CANCEL:
                owner.hideInfoBox();
                break;
        }

        return true;
    }
}
