package app.ui.fragments;

import android.view.View;

class ActionClickListener2 implements android.view.View.OnClickListener {

    final FinancialsListFragment owner;

    ActionClickListener2(FinancialsListFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // Runs the owner's year filter.
        this.owner.applyYearFilter();
    }
}
