/*
 * Click handler that makes the owning FinancialsListFragment apply its year filter.
 */
package app.ui.fragments;

import android.view.View;

class FinancialsFilterClickListener implements android.view.View.OnClickListener {

    final FinancialsListFragment owner;

    FinancialsFilterClickListener(FinancialsListFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        this.owner.applyYearFilter();
    }
}
