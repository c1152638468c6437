/*
 * Forwards taps on the year picker to toggleFilter, so a tap applies the picked year when the
 * filter panel is open.
 */
package app.ui.fragments;

import android.view.View;

class HistoricalDataYearPickerClickListener implements View.OnClickListener {
   final HistoricalDataFragment fragment;
   
   HistoricalDataYearPickerClickListener(HistoricalDataFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.toggleFilter();
   }
}
