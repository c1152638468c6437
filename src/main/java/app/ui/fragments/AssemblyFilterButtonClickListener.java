package app.ui.fragments;

import android.view.View;

/**
 * Toggles the assembly fragment's filter dialog on click.
 */
class AssemblyFilterButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	categoryListFragment.toggleFilterDialog();
        }
        
        
        final AssemblyFragment categoryListFragment;

        AssemblyFilterButtonClickListener(AssemblyFragment paramAssemblyFragment)
        {
          categoryListFragment = paramAssemblyFragment;
        }
}
