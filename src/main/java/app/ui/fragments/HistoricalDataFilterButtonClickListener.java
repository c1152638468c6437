package app.ui.fragments;

import android.view.View;

/**
 * The filter button and the year picker listener both call toggleFilter, so they drive one panel.
 */
class HistoricalDataFilterButtonClickListener implements View.OnClickListener {
    final HistoricalDataFragment fragment;
    HistoricalDataFilterButtonClickListener(HistoricalDataFragment historicalDataFragment) {
        this.fragment = historicalDataFragment;
    }
    @Override
    public void onClick(View v) {
        // The filter button only shows or hides the filter; it does not reload data.
        fragment.toggleFilter();
    }
}
