/*
 * Forwards clicks to the presentation list's applyYearFilter; its only state is the fragment it
 * calls.
 */
package app.ui.fragments;

import android.view.View;

class PresentationFilterClickListener implements View.OnClickListener {
   final PresentationListFragment fragment;
   
   PresentationFilterClickListener(PresentationListFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.applyYearFilter();
   }
}
