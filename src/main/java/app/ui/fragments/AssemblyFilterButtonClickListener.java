/*
 * Forwards each click on the assembly filter button to the owning AssemblyFragment, which toggles
 * its filter dialog.
 */
package app.ui.fragments;

import android.view.View;

class AssemblyFilterButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	assemblyFragment.toggleFilterDialog();
        }
        
        
        final AssemblyFragment assemblyFragment;

        AssemblyFilterButtonClickListener(AssemblyFragment fragment)
        {
          assemblyFragment = fragment;
        }
}
