/*
 * Shows the investor relations calendar. It inflates its layout, picks a Turkish or English header
 * from the app language, and binds the events held by the app's main structure to a single-choice
 * list through an EventAdapter. Row clicks store the tapped index in selectedEvent. Each view
 * creation resets that index to -1 and clears the disclosure adapter's shared selected document.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.adapters.EventAdapter;
import app.ui.adapters.KapDisclosureAdapter;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.TAVIREvent;

import java.util.ArrayList;

public class CalendarFragment extends BaseFragment {

    private TAVIRApplication app;
    /**
     * -1 until a row is clicked; reset on every onCreateView.
     */
    int selectedEvent;

    private ArrayList<TAVIREvent> events;

    private ListView eventsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        app = (TAVIRApplication) this.getActivity().getApplication();
        TextView header = rootView.findViewById(R.id.headerTitleTextView);
        header.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Yatırımcı Takvimi" : "IR Calendar");


        eventsList = rootView.findViewById(R.id.eventsListView);
        eventsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        selectedEvent = -1;
        KapDisclosureAdapter.selectedDocument = null;

        eventsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectedEvent = position;


            }

        });

        // Read once per view creation from the shared main structure.
        events = TavIrAppHelper.getMainStructure().getTAVIREvents();

        eventsList.setAdapter(new EventAdapter(eventsList, this.getFragmentManager(), TavIrAppHelper.getCurrentActivity(), TavIrAppHelper.getApplication(), events));


        return rootView;
    }

}
