/*
 * Handles taps on side-menu groups. A group with child items expands or collapses with animation,
 * and a childless group opens its content through MainActivity.openContent. Returning true marks
 * the click as handled, so the list's own expand and collapse does not also run.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.brirovel.ir.activities.MainActivity;

class NavGroupClickListener implements ExpandableListView.OnGroupClickListener {

    NavGroupClickListener(NavigationMenuFragment navigationMenuFragment)
    {
        fragment = navigationMenuFragment;
    }

    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
    {
        // Reads groups and menuList from the fragment, so its onCreateView must have set them
        // before any click arrives.
        if(fragment.groups.get(groupPosition).getChildItems().size() > 0)
        {
            if(fragment.menuList.isGroupExpanded(groupPosition))
                fragment.menuList.collapseGroupWithAnimation(groupPosition);
            else
                fragment.menuList.expandGroupWithAnimation(groupPosition);
        } else
        {
            MainActivity.openContent(fragment.groups.get(groupPosition), null);
        }
        // Runs after either branch; a collapsing group stays expanded until its animation ends, so
        // this leaves the collapse alone.
        fragment.menuList.expandGroup(groupPosition);
        return true;
    }

    final NavigationMenuFragment fragment;
}
