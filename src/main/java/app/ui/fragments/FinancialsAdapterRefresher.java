/*
 * Redraws the financials document list from its adapter's data, and does nothing while the list
 * view is null.
 */
package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

final class FinancialsAdapterRefresher implements Runnable {

    public void run() {
        if (FinancialsListFragment.documentsList != null) {
            ((DocumentListAdapter) FinancialsListFragment.documentsList.getAdapter()).notifyDataSetChanged();
        }
    }
}
