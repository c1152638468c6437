/*
 * Records the tapped row position in the owning AssemblyFragment's selectedPosition field. Nothing
 * else happens on a tap, so the fragment must read that field whenever it needs the current
 * selection.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class AssemblyItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView parent, final View view,
                                final int position, final long id) {
        	assemblyFragment.selectedPosition = position;

        }
        
        final AssemblyFragment assemblyFragment;

        AssemblyItemClickListener(AssemblyFragment fragment)
        {
          assemblyFragment = fragment;
        }
}
