/*
 * Dialog fragment that shows a title and a list of strings, and hands taps to
 * OptionItemClickListener. That listener copies the tapped string into the text view given to
 * setSelectedTextView and then closes the dialog. The title, options and activity setters must run
 * before the view is created, because onCreateView reads those fields to fill the header and build
 * the adapter.
 */
package app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.adapters.KapDisclosureAdapter;

import com.brirovel.ir.R;

/**
 * A dialog fragment that lets the user pick one of the given options
 */
public class OptionsDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Package-visible so the item click listener can write the chosen value here; when it is null,
     * a tap only closes the dialog.
     */
    TextView selectedTextView;

    private String key;
    private Activity activity;
    private String[] options;

    private String title;

    /**
     * Package-visible because the item click listener reads the tapped string back from this list
     * by position.
     */
    ListView optionsList;
    private TextView titleTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout into the view
        View view = inflater.inflate(R.layout.display_choose_window, container, false);

        // Requests a window without a title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        titleTextView = view.findViewById(R.id.informationTitleTextView);
        titleTextView.setText(title);

        // Reset the selected document
        KapDisclosureAdapter.selectedDocument = null;

        // Get the list view from the UI
        optionsList = view.findViewById(R.id.optionsListView);

        // The adapter uses the activity passed to setActivity as its context, not the fragment's
        // own, and takes one row per entry of options.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.simple_list_item_1, options);

        optionsList.setAdapter(adapter);

        optionsList.setOnItemClickListener(new OptionItemClickListener(this));

        return view;
    }

    public void setSelectedTextView(TextView selectedTextView){
        this.selectedTextView = selectedTextView;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setKey(String key){
        this.key = key;
    }
    public void setTitle(String title){
        this.title = title;
    }
}
