package app.ui.fragments;

import android.widget.ListAdapter;

import app.ui.adapters.DocumentListAdapter;

/**
 * Posted to the UI thread by HistoricalDataFragment.refreshUi. It assumes the list's adapter is a
 * DocumentListAdapter.
 */
final class ListRefreshRunnable implements Runnable {
   ListRefreshRunnable() {
   }

   public void run() {
      if(HistoricalDataFragment.listView != null) {
         ListAdapter adapter = HistoricalDataFragment.listView.getAdapter();
         ((DocumentListAdapter)adapter).notifyDataSetChanged();
      }

   }
}
