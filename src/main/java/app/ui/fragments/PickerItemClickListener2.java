package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped row index on the home fragment.
 */
class PickerItemClickListener2 implements AdapterView.OnItemClickListener {
    final HomeFragment dialogFragment;

    PickerItemClickListener2(HomeFragment fragment) {
        this.dialogFragment = fragment;
    }

    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        this.dialogFragment.selectedPosition = position;
    }
}
