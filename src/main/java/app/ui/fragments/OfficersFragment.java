/*
 * Shows the executive officers as an expandable list. onCreateView sets a language-dependent
 * header, loads the managers of type managerTypeExecutiveOfficer and hands them to an
 * OfficerListAdapter. Item and group clicks go to listeners built with this fragment, which reach
 * officersListView and selectedGroup through package-private fields.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.constants.ManagerType;
import app.ui.adapters.KapDisclosureAdapter;
import app.ui.adapters.OfficerListAdapter;

import com.brirovel.ir.R;
import com.brirovel.ir.components.AnimatedExpandableListView;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Manager;

import java.util.ArrayList;

public class OfficersFragment extends BaseFragment {
	private TAVIRApplication application;
	private ArrayList<Manager>managers;

	/**
	 * Package-private so the group click listener can expand and collapse groups with animation.
	 */
	AnimatedExpandableListView officersListView;
	int selectedGroup;
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		View rootView = layoutInflater.inflate(R.layout.fragment_officer, viewGroup, false);

		application = (TAVIRApplication) getActivity()
				.getApplication();
		TextView headerTitleTextView = rootView
				.findViewById(R.id.headerTitleTextView);
	
		String title = TavIrAppHelper.getLanguage().equals("TR") ? "Yöneticiler"
				: "Senior Management";
		headerTitleTextView.setText(title);

		officersListView =  rootView
				.findViewById(R.id.officersListView);
		
		officersListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Passing null removes the default expand and collapse arrow from group rows.
		officersListView.setGroupIndicator(null);
		
		
		// The value -1 means no group has been chosen yet.
		selectedGroup =-1;

		KapDisclosureAdapter.selectedDocument = null;
		officersListView.setOnItemClickListener(new OfficersItemClickListener(this));


		managers = TavIrAppHelper.getManagersByType(ManagerType.managerTypeExecutiveOfficer);

		officersListView.setAdapter(new OfficerListAdapter(officersListView, TavIrAppHelper
				.getCurrentActivity(), TavIrAppHelper.getApplication(), managers));
        officersListView.setOnGroupClickListener(new OfficersGroupClickListener(this));
		
		return rootView;
	}
	
}
