/*
 * Redraws the historical data list from its current adapter, doing nothing when no list has been
 * created.
 */
package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

final class HistoricalDataAdapterRefresher implements Runnable {
   HistoricalDataAdapterRefresher() {
   }

   public void run() {
      if(HistoricalDataFragment.listView != null) {
         ((DocumentListAdapter)HistoricalDataFragment.listView.getAdapter()).notifyDataSetChanged();
      }

   }
}
