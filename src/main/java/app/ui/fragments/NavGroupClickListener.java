package app.ui.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.models.GroupItem;

/**
 * Groups with children expand or collapse; childless groups open their content directly.
 */
class NavGroupClickListener implements ExpandableListView.OnGroupClickListener {

    NavGroupClickListener(NavigationMenuFragment navigationmenufragment)
    {
        fragment = navigationmenufragment;
    }

    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        if(((GroupItem)fragment.groups.get(i)).getChildItems().size() > 0)
        {
            if(fragment.menuList.isGroupExpanded(i))
                fragment.menuList.collapseGroupWithAnimation(i);
            else
                fragment.menuList.expandGroupWithAnimation(i);
        } else
        {
            MainActivity.openContent((GroupItem)fragment.groups.get(i), null);
        }
        // Runs after either branch; a collapsing group stays expanded until its animation ends, so
        // this leaves the collapse alone.
        fragment.menuList.expandGroup(i);
        // Returning true consumes the click, so the list's default toggle does not also run.
        return true;
    }

    final NavigationMenuFragment fragment;
}
