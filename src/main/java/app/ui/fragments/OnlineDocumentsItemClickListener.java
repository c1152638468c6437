/*
 * Records the tapped row position in the owning OnlineDocumentsFragment's selectedPosition field,
 * replacing its initial -1. Nothing else happens on a tap, so the fragment reads that field
 * whenever it needs the selection.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class OnlineDocumentsItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView parent, final View view,
                                final int position, final long id) {
        	onlineDocumentsFragment.selectedPosition = position;
        	
        }
        
        final OnlineDocumentsFragment onlineDocumentsFragment;

        OnlineDocumentsItemClickListener(OnlineDocumentsFragment fragment)
        {
          onlineDocumentsFragment = fragment;
        }
}
