package app.ui.fragments;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Handles group taps itself and returns true, so the list's default toggle never runs.
 */
class OfficersGroupClickListener implements ExpandableListView.OnGroupClickListener {
        /**

         * @param parent
         *  the ExpandableListView for this click
         * @param v
         *  the group that was clicked
         * @param groupPosition
         *  the group position that was clicked
         * @param id
         *  the row id of the group that was clicked
         * @return true if the click action has been handled
         */
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            if (officersFragment.officersListView.isGroupExpanded(groupPosition)) {
            	officersFragment.officersListView.collapseGroupWithAnimation(groupPosition);
            } else {
            	officersFragment.officersListView.expandGroupWithAnimation(groupPosition);
            }
            // Calls expandGroup after whichever branch ran; a collapsing group stays expanded until
            // its animation ends, so this leaves the collapse alone.
            officersFragment.officersListView.expandGroup(groupPosition);
            return true;
        }
        
        final OfficersFragment officersFragment;

        OfficersGroupClickListener(OfficersFragment fragment)
        {
          officersFragment = fragment;
        }
}
