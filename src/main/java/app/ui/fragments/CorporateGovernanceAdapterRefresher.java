/*
 * Runnable that tells the DocumentListAdapter on CorporateGovernanceFragment's static documents
 * list that its data changed; it does nothing while that list is null.
 */
package app.ui.fragments;

import app.ui.adapters.DocumentListAdapter;

final class CorporateGovernanceAdapterRefresher implements Runnable {

	CorporateGovernanceAdapterRefresher() {
	}

	public void run() {
		if (CorporateGovernanceFragment.documentsListView != null)
			((DocumentListAdapter) CorporateGovernanceFragment.documentsListView.getAdapter()).notifyDataSetChanged();
	}

}
