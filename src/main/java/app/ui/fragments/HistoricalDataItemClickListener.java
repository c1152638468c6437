/*
 * Stores the tapped row's position in the fragment's selectedPosition and nothing else; the row
 * view and id are ignored.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class HistoricalDataItemClickListener implements AdapterView.OnItemClickListener {
    final HistoricalDataFragment fragment;
    HistoricalDataItemClickListener(HistoricalDataFragment historicalDataFragment) {
        this.fragment = historicalDataFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedPosition = position;
    }
}
