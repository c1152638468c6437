/*
 * Runnable that tells the adapter on AssemblyFragment's static list to redraw its rows, doing
 * nothing before that list exists; AssemblyFragment.refreshOnUiThread posts it.
 */
package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

final class AssemblyAdapterRefresher implements Runnable {
    AssemblyAdapterRefresher() {
    }

    public void run() {
        if (AssemblyFragment.listView != null) ((DocumentListAdapter) AssemblyFragment.listView.getAdapter()).notifyDataSetChanged();
    }
}
