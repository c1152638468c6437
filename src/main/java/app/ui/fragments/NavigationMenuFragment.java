package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import app.ui.adapters.ExpandableMenuAdapter;
import com.brirovel.ir.R;
import com.brirovel.ir.components.AnimatedExpandableListView;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.GroupItem;

import java.util.ArrayList;

/**
 * Builds the side menu from TavIrAppHelper's group list; group clicks and the settings button are wired
 * to listeners here.
 */
public class NavigationMenuFragment extends androidx.fragment.app.Fragment {

	public NavigationMenuFragment() {
	}

	private Button settingsButton;
	AnimatedExpandableListView menuList;

	ArrayList<GroupItem> groups;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_navigation_menu, container, false);

		menuList = rootView.findViewById(R.id.menuExpandableListView);
		menuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		settingsButton = rootView.findViewById(R.id.settingsButton);
		// The null check here guards the adapter setup, but the expandGroup call below still uses
		// menuList without any check.
		if (menuList != null) {
			groups = TavIrAppHelper.loadMenuList();

			menuList.setAdapter(new ExpandableMenuAdapter(menuList, TavIrAppHelper.getCurrentActivity(), TavIrAppHelper.getApplication(), groups));
			menuList.setGroupIndicator(null);
			menuList.setOnGroupClickListener(new NavGroupClickListener(NavigationMenuFragment.this));
		}

		if (settingsButton != null) {
			settingsButton.setOnClickListener(new SettingsButtonClickListener(NavigationMenuFragment.this));
		}

		// Opens the first group by default. The menu must have at least one group, or this index
		// is out of range.
		menuList.expandGroup(0);
		return rootView;
	}


}
