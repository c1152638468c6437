package app.ui.fragments;

import android.view.View;

/**
 * Toggles the assembly fragment's filter dialog on click.
 */
class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	categoryListFragment.toggleFilterDialog();
        }
        
        
        final AssemblyFragment categoryListFragment;

        RetryClickListener(AssemblyFragment paramAssemblyFragment)
        {
          categoryListFragment = paramAssemblyFragment;
        }
}
