/*
 * Forwards each click to the annual reports fragment's applyYearFilter; the fragment reference is
 * its only state.
 */
package app.ui.fragments;

import android.view.View;

class AnnualReportsFilterClickListener implements View.OnClickListener {
    final AnnualReportsFragment fragment;

    AnnualReportsFilterClickListener(AnnualReportsFragment annualReportsFragment) {
        this.fragment = annualReportsFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.applyYearFilter();
    }
}
