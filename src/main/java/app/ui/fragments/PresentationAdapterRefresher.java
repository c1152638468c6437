/*
 * Tells the presentation list's adapter that its data changed, and skips when no list view exists
 * yet; PresentationListFragment.refreshList posts it to the UI thread.
 */
package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

final class PresentationAdapterRefresher implements Runnable {
    PresentationAdapterRefresher() {
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PresentationListFragment.documentsList != null) {
            ((DocumentListAdapter) PresentationListFragment.documentsList.getAdapter()).notifyDataSetChanged();
        }
    }
}
