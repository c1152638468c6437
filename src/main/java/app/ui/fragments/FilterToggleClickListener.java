package app.ui.fragments;

import android.view.View;

/**
 * Applies the year filter of a PresentationListFragment when clicked.
 */
class FilterToggleClickListener implements View.OnClickListener {
   final PresentationListFragment fragment;
   
   FilterToggleClickListener(PresentationListFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.applyYearFilter();
   }
}
