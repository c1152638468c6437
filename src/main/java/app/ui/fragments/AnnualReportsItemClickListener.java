/*
 * Records the clicked row position in the annual reports fragment's selectedYearIndex; it applies
 * no filter itself, so the choice takes effect only when other code reads that field.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class AnnualReportsItemClickListener implements AdapterView.OnItemClickListener {
    final AnnualReportsFragment fragment;

    AnnualReportsItemClickListener(AnnualReportsFragment annualReportsFragment) {
        this.fragment = annualReportsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectedYearIndex = position;
    }
}
