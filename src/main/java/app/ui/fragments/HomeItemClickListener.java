/*
 * Item click listener that only stores the tapped row position in the fragment's selectedPosition.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeItemClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        this.homeFragment.selectedPosition = position;
    }
}
