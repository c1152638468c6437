/*
 * Records the tapped row's position in the presentation list fragment's selectedIndex and does
 * nothing else; the row view and id are ignored.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class PresentationItemClickListener implements AdapterView.OnItemClickListener {
   final PresentationListFragment fragment;
   
   PresentationItemClickListener(PresentationListFragment fragment) {
      this.fragment = fragment;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.fragment.selectedIndex = position;
   }
}
