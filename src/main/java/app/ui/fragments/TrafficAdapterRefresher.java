/*
 * Runnable that tells the static traffic list's DocumentListAdapter its data changed; it is
 * skipped while that list is null.
 */
package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

final class TrafficAdapterRefresher implements Runnable {

	TrafficAdapterRefresher() {
	}

	public void run() {
		if (TrafficResultsFragment.listView != null)
			((DocumentListAdapter) TrafficResultsFragment.listView.getAdapter()).notifyDataSetChanged();
	}
}
