/*
 * Records the clicked row position as the owning FinancialsListFragment's selectedIndex; the click
 * does nothing else.
 */
package app.ui.fragments;

import android.view.View;

class FinancialsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FinancialsListFragment owner;

    FinancialsItemClickListener(FinancialsListFragment owner) {
        this.owner = owner;
    }

    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        this.owner.selectedIndex = position;
    }
}
