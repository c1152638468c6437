/*
 * Builds the board of directors screen. It inflates the officer layout, sets a Turkish or English
 * header from the app language, and fills an animated expandable list with the board-of-directors
 * managers through an OfficerListAdapter. Group taps are intercepted so that expanding and
 * collapsing run through the list's animation methods instead of the default toggle. Item clicks
 * record the tapped row in selectedGroup. Creating the view also clears the disclosure adapter's
 * shared selected document.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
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

public class BoardOfDirectorsFragment extends BaseFragment {

    private TAVIRApplication app;
    /**
     * Position of the last clicked row. It is reset to -1 on each view creation and stays there
     * until a row is clicked.
     */
    int selectedGroup;

    private ArrayList<Manager> managers;

    AnimatedExpandableListView officersList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_officer, container, false);
        app = (TAVIRApplication) this.getActivity().getApplication();
        TextView header = rootView.findViewById(R.id.headerTitleTextView);
        // Any language code other than "TR" gets the English title.
        header.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Yönetim Kurulu" : "Board of Directors");


        officersList = rootView.findViewById(R.id.officersListView);
        officersList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A null indicator removes the default expand arrow drawn beside each group.
        officersList.setGroupIndicator(null);

        selectedGroup = -1;
        // Static state shared through the disclosure adapter; clearing it here drops a selection
        // left over from another screen.
        KapDisclosureAdapter.selectedDocument = null;

        officersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectedGroup = position;
            }

        });
        // Fetched once per view creation, and this same list is handed to the adapter below.
        managers = TavIrAppHelper.getManagersByType(ManagerType.managerTypeBoardofDirector);

        officersList.setAdapter(new OfficerListAdapter(officersList, TavIrAppHelper.getCurrentActivity(), TavIrAppHelper.getApplication(), managers));


        // In order to show animations, we need to use a custom click handler
        // for our ExpandableListView.
        officersList.setOnGroupClickListener(new AnimatedExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // We call collapseGroupWithAnimation(int) and
                // expandGroupWithAnimation(int) to animate group
                // expansion/collapse.
                if (officersList.isGroupExpanded(groupPosition)) {
                    officersList.collapseGroupWithAnimation(groupPosition);
                } else {
                    officersList.expandGroupWithAnimation(groupPosition);
                }
                // Runs after both branches; a collapsing group stays expanded until its animation
                // ends, so this leaves the collapse alone.
                officersList.expandGroup(groupPosition);
                // Returning true consumes the click, so the list's own expand/collapse handling
                // does not run as well.
                return true;
            }

        });

        return rootView;
    }

}
