/*
 * Forwards each click on the articles filter control to the owning ArticlesFragment, which toggles
 * its filter dialog.
 */
package app.ui.fragments;

import android.view.View;

class ArticlesFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	articlesFragment.toggleFilterDialog();
        }
        
        
        final ArticlesFragment articlesFragment;

        ArticlesFilterClickListener(ArticlesFragment fragment)
        {
        	articlesFragment = fragment;
        }
}
