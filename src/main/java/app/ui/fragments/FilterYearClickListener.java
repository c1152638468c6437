package app.ui.fragments;

import android.view.View;

/**
 * Toggles the year filter panel of a HistoricalDataFragment when clicked.
 */
class FilterYearClickListener implements View.OnClickListener {
   final HistoricalDataFragment fragment;
   
   FilterYearClickListener(HistoricalDataFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.toggleFilter();
   }
}
