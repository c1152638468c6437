package app.ui.fragments;

import android.view.View;

/**
 * Limits the end date picker to a fixed range of epoch milliseconds before showing it, and never
 * opens a second copy while it is shown.
 */
class EndDateClickListener implements android.view.View.OnClickListener {
    final StockInfoFragment owner;

    EndDateClickListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Set the min and max viewable date range
       owner.endDatePicker.getDatePicker().setMinDate(1325376000000L);
      owner.endDatePicker.getDatePicker().setMaxDate(1924732800000L);

        // Show the date picker dialog on the UI
        if (!owner.endDatePicker.isShowing())
           owner.endDatePicker.show();

        return;
    }

}
