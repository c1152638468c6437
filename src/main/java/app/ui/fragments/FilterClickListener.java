package app.ui.fragments;

import android.view.View;

/**
 * Routes clicks to the annual reports year filter toggle.
 */
class FilterClickListener implements View.OnClickListener {
    final AnnualReportsFragment fragment;

    FilterClickListener(AnnualReportsFragment annualReportsFragment) {
        this.fragment = annualReportsFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.applyYearFilter();
    }
}
