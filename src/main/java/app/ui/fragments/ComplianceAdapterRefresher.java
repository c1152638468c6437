package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

/**
 * Refreshes the compliance report list's adapter when run. It does nothing when no list view exists.
 */
final class ComplianceAdapterRefresher implements Runnable {

	ComplianceAdapterRefresher() {
	}

	public void run() {
		// The cast expects the list's adapter to be a DocumentListAdapter. Any other adapter type
		// throws ClassCastException.
		if (ComplianceReportFragment.documentsListView != null)
			((DocumentListAdapter) ComplianceReportFragment.documentsListView.getAdapter()).notifyDataSetChanged();
	}

}
