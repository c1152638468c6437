/*
 * Makes WebFinancialsFragment's list adapter redraw, and skips the call once onDestroyView has
 * cleared the list view.
 */
package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

final class WebFinancialsAdapterRefresher implements Runnable {
    @Override
    public void run() {
        if(WebFinancialsFragment.documentsListView != null){
            ((DocumentListAdapter)(WebFinancialsFragment.documentsListView.getAdapter())).notifyDataSetChanged();
        }
    }
}
