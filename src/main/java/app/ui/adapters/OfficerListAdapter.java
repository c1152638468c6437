/*
 * Feeds an animated expandable list in which each manager is one group row with exactly one child
 * row holding its description. getGroupView fills the name, title, photo, company name and a
 * more/less toggle, and getRealChildView renders the description as HTML. Each text comes from the
 * Turkish field when the app language is "TR" and from the English field otherwise. Expanding a
 * group collapses every other expanded group through listView.
 */
package app.ui.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brirovel.ir.R;
import com.brirovel.ir.components.AnimatedExpandableListView;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Manager;

import java.util.ArrayList;

public class OfficerListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

	/**
	 * Holds the caller's own list reference, indexed by group position.
	 */
	private ArrayList<Manager> managers;
	private LayoutInflater inflater;
	private Activity activity;

	private AnimatedExpandableListView listView;
	private TAVIRApplication application;

	public OfficerListAdapter(AnimatedExpandableListView listView,
			Activity activity, TAVIRApplication application,
			ArrayList<Manager> managers) {
		super();
		this.listView = listView;
		this.managers = managers;
		this.activity = activity;
		this.application = application;
		inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the group's manager for any childPosition, because the single detail row shows
		// data from the same Manager.
		return managers.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	// Each manager has a single detail row.
	@Override
	public int getRealChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public View getRealChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Manager manager = (Manager) getGroup(groupPosition);
		// Reuses a recycled row when one is passed in. A new row is inflated with a null parent,
		// so it gets no layout params from the list.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_with_officer_detail,
					null);
		}
		TextView detailTextView = convertView
				.findViewById(R.id.detailTextView);
		// Any language other than "TR" uses the English description. A fixed substring is removed
		// before the text is parsed as HTML, so tags in the description render as styled text.
		detailTextView.setText((TavIrAppHelper.getLanguage().equals("TR") ?

		Html.fromHtml(manager.getDescriptionTR().replace("TAV IR", "")) :

		Html.fromHtml(manager.getDescriptionEN().replace("TAV IR", ""))));

		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return managers.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return managers.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		Manager manager = (Manager) getGroup(groupPosition);

		// A recycled row still holds the previous manager's values, so every field below is set
		// again on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_with_officer, null);
		}

		TextView nameTextView = convertView
				.findViewById(R.id.nameTextView);

		TextView titleTextView = convertView
				.findViewById(R.id.titleTextView);

		TextView moreTextView = convertView
				.findViewById(R.id.moreTextView);

		ImageView personImageView = convertView
				.findViewById(R.id.managerImageView);

		ImageView moreImage = convertView
				.findViewById(R.id.moreImageView);
		TextView companyNameTextView = convertView
				.findViewById(R.id.companyNameTextView);

		nameTextView.setText(manager.getName());
		String title = (TavIrAppHelper.getLanguage().equals("TR") ? manager
				.getTitleTR() : manager.getTitleEN());

		titleTextView.setText(title);
		// Picasso loads the image asynchronously into the reused ImageView, replacing any pending
		// load for that view.
		Picasso.get().load(manager.getImageFile()).into(personImageView);

		// The list supplies isExpanded, so the label and icon switch to "less" while the details
		// are open and back to "more" when they are collapsed.
		if (isExpanded) {
			moreTextView.setText(activity.getString(R.string.less));
			moreImage.setImageResource(R.drawable.less_icon);
		} else {
			moreTextView.setText(activity.getString(R.string.more));
			moreImage.setImageResource(R.drawable.more_icon);
		}

		String companyName = "";

		// The service sends the literal text "null" when no company name is set.
		if (TavIrAppHelper.getLanguage().equals("TR")) {

			// Only the exact text "null" is blanked, and an actual null value would throw on
			// equals.
			companyName = (!manager.getCompanyNameTR().equals("null") ? manager
					.getCompanyNameTR() : "");
		} else {

			companyName = (!manager.getCompanyNameEN().equals("null") ? manager
					.getCompanyNameEN() : "");
		}

		companyNameTextView.setText(companyName);
		return convertView;
	}

	/**
	 * Ids equal positions, so they stay stable only while the managers list keeps its order.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	// Keeps only one group expanded at a time.
	@Override
	public void onGroupExpanded(int groupPosition) {
		// Example: with group 2 open, expanding group 5 collapses group 2 here before the base
		// class handles group 5. The index check skips the group being expanded.
		for (int i = 0; i < getGroupCount(); i++) {
			if (groupPosition != i && listView.isGroupExpanded(i)) {
				listView.collapseGroup(i);
			}
		}
		super.onGroupExpanded(groupPosition);
	}

}
