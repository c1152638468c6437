package app.ui.fragments;

import android.view.View;

/**
 * Toggles the articles filter dialog on click.
 */
class ArticlesFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            	documentListFragment.toggleFilterDialog();
        }
        
        
        final ArticlesFragment documentListFragment;

        ArticlesFilterClickListener(ArticlesFragment paramArticlesFragment2)
        {
        	documentListFragment = paramArticlesFragment2;
        }
}
