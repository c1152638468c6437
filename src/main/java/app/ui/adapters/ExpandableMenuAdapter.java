/*
 * Feeds the side menu's animated expandable list from a list of GroupItem, each with its own
 * ChildItem list. Names are shown in Turkish or English according to the app language. Group rows
 * get a drawable icon looked up by name, an arrow shown only when the group has children, and
 * colours that change with the expanded state. Child rows get a ChildItemClickListener built with
 * the group and the child. Expanding a group asks the list to collapse every other expanded group.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.components.AnimatedExpandableListView;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.ChildItem;
import com.brirovel.ir.models.GroupItem;

import java.util.ArrayList;

public class ExpandableMenuAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<GroupItem> groups;
    private TAVIRApplication app;
    private Activity activity;
    /**
     * Held so onGroupExpanded can query and collapse the other groups.
     */
    private AnimatedExpandableListView listView;

    public ExpandableMenuAdapter(AnimatedExpandableListView listView, Activity activity, TAVIRApplication app, ArrayList<GroupItem> groups) {
        this.listView = listView;
        this.groups = groups;
        this.activity = activity;
        this.app = app;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Child counts come straight from the group's child list, so an empty list gives 0 and
        // hides the group's arrow in getGroupView.
        return groups.get(groupPosition).getChildItems().size();
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupItem groupItem = (GroupItem) this.getGroup(groupPosition);
        ChildItem item = (ChildItem) this.getChild(groupPosition, childPosition);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_with_menu_child_item, null);
        TextView textView = convertView.findViewById(R.id.childNameTextView);
        String itemName;
        if (TavIrAppHelper.getLanguage().equals("TR"))
            itemName = item.getNameTR();
        else
            itemName = item.getNameEN();
        textView.setText(itemName);
        textView.setTypeface(app.getLightTypeface());
        // A new listener on each bind replaces the one left on a recycled row, so taps act on this
        // group and child.
        convertView.setOnClickListener(new ChildItemClickListener(this, groupItem, item));
        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupItem item = (GroupItem) getGroup(groupPosition);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_with_menu_group_item, null);
        // Expanded groups use the darker #09347A background and collapsed ones use #1E5A96.
        int backgroundColor = Color.parseColor("#09347A");
        if (!isExpanded)
            backgroundColor = Color.parseColor("#1E5A96");
        convertView.setBackgroundColor(backgroundColor);
        ImageView arrowImageView = convertView.findViewById(R.id.arrowImageView);
        ImageView groupImageView = convertView.findViewById(R.id.groupIconImageView);
        String iconName = item.getIcon();
        Context context = groupImageView.getContext();
        // An icon stored as a file name such as "menu.png" is reduced to "menu" and looked up as a
        // drawable in the app package; getIdentifier returns 0 when no drawable has that name.
        iconName = iconName.replace(".png", "");
        int id = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        groupImageView.setImageResource(id);
        TextView textView = convertView.findViewById(R.id.groupNameTextView);
        int childCount = getRealChildrenCount(groupPosition);
        if (childCount == 0) {
            arrowImageView.setVisibility(View.GONE);
        } else {
            arrowImageView.setVisibility(View.VISIBLE);
        }
        // When expanded, the arrow points up and is tinted white, with white text. When collapsed,
        // the arrow points down and is tinted #B8B8B8, with #F9F9F9 text. The group icon takes the
        // same tint as the text.
        String textColor = "#F9F9F9";
        if (isExpanded) {
            arrowImageView.setImageResource(R.drawable.phone_sidemenu_up_arrow);
            textColor = "#FFFFFF";
            arrowImageView.setColorFilter(Color.parseColor("#FFFFFF"));
        } else {
            arrowImageView.setImageResource(R.drawable.phone_sidemenu_down_arrow);
            arrowImageView.setColorFilter(Color.parseColor("#B8B8B8"));
        }
        textView.setTextColor(Color.parseColor(textColor));
        groupImageView.setColorFilter(Color.parseColor(textColor));
        String textValue;
        if (TavIrAppHelper.getLanguage().equals("TR"))
            textValue = item.getNameTR();
        else
            textValue = item.getNameEN();
        textView.setText(textValue);
        textView.setTypeface(app.getLightTypeface());
        return convertView;
    }

    /**
     * Group and child ids are their positions.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        //automatically collapse all groups that are expanded
        for (int i = 0; i < getGroupCount(); i++) {
            if (groupPosition != i && listView.isGroupExpanded(i)) {
                listView.collapseGroup(i);
            }
        }
        super.onGroupExpanded(groupPosition);
    }

}
