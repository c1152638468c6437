/*
 * Records the tapped row's position as the owner's selectedGroup and does nothing else on a click.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class OfficersItemClickListener implements AdapterView.OnItemClickListener {
    final OfficersFragment owner;

    OfficersItemClickListener(OfficersFragment officersFragment) {
        this.owner = officersFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedGroup = position;
    }
}
