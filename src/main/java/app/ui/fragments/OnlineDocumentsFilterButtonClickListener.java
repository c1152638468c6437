/*
 * Sends every click on the online-documents filter button to the owner's applyYearFilter.
 */
package app.ui.fragments;

import android.view.View;

class OnlineDocumentsFilterButtonClickListener implements View.OnClickListener {
    final OnlineDocumentsFragment owner;

    OnlineDocumentsFilterButtonClickListener(OnlineDocumentsFragment onlineDocumentsFragment) {
        this.owner = onlineDocumentsFragment;
    }

    public void onClick(View view) {
        owner.applyYearFilter();
    }
}
