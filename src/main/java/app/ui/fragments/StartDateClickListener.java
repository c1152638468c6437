/*
 * Opens the owning StockInfoFragment's start-date dialog, limited to a fixed date range, unless it
 * is already showing.
 */
package app.ui.fragments;

import android.view.View;

class StartDateClickListener implements android.view.View.OnClickListener {
    final StockInfoFragment owner;

    StartDateClickListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // Both bounds are in epoch milliseconds, as DatePicker expects, and they are set again on
        // every click before the dialog shows.
        this.owner.startDatePicker.getDatePicker().setMinDate(1325376000000L);
        this.owner.startDatePicker.getDatePicker().setMaxDate(1924732800000L);
        if (!this.owner.startDatePicker.isShowing()) {
            this.owner.startDatePicker.show();
        }
    }
}
