/*
 * Click handler for one child row of the expandable menu: it keeps the group and child item it was
 * built with and, on click, passes both to the static MainActivity.openContent. The clicked view
 * itself is ignored.
 */
package app.ui.adapters;

import android.view.View;

import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.models.ChildItem;
import com.brirovel.ir.models.GroupItem;

class ChildItemClickListener implements View.OnClickListener {
    final ExpandableMenuAdapter adapter;
    final ChildItem childItem;
    final GroupItem groupItem;

    ChildItemClickListener(final ExpandableMenuAdapter adapter, final GroupItem groupItem, final ChildItem childItem) {
        this.adapter = adapter;
        this.groupItem = groupItem;
        this.childItem = childItem;
    }

    public void onClick(final View view) {
        MainActivity.openContent(this.groupItem, this.childItem);
    }
}
