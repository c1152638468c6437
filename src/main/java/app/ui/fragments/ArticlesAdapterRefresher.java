package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

/**
 * Posts a refresh of the articles list. It does nothing when the list view has not been created.
 */
final class ArticlesAdapterRefresher implements Runnable{


    /***
     * Tells the articles list adapter that its data has changed
     */
    @Override
    public void run() {
        // Update the UI

    			if(ArticlesFragment.listView!=null)
					((DocumentListAdapter) ArticlesFragment.listView.getAdapter()).notifyDataSetChanged();

    }

}
