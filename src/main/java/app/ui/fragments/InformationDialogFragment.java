/*
 * Shows a modal message dialog with a title and text in one of two modes: a single close button,
 * or no/yes buttons whose yes handler is chosen by the action string. All values come through the
 * constructor and are applied in onCreateView. Building the view also clears the adapter's shared
 * selected document. Each listener receives this fragment as its owner.
 */
package app.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brirovel.ir.R;

import app.ui.adapters.KapDisclosureAdapter;

public class InformationDialogFragment extends DialogFragment {

	
	Activity activity;
	TextView closeButton;
	private String title;
	private String message;
	private boolean withActions;
	private String action;
	private TextView titleView,messageView,noButton,yesButton;
	TextView linkView;
	
	@SuppressLint("ValidFragment")
	public InformationDialogFragment(Activity activity,String title,String message,boolean withActions,String action,TextView linkView)
	{
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.withActions = withActions;
		this.action = action;
		this.linkView = linkView;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.popup_dialog_validator, container, false);

        // Window features must be requested before the dialog's content is set, so this runs while
        // the view is being created; it drops the system title bar so only the layout's title is
        // shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        titleView = view.findViewById(R.id.informationTitleTextView);
        messageView = view.findViewById(R.id.informationDescriptionTextView);
        noButton = view.findViewById(R.id.informationNoButton);
        yesButton = view.findViewById(R.id.informationYesButton);

        closeButton = view.findViewById(R.id.informationCloseButton);

        // Runs each time the dialog builds its view, so any document selected in the adapter is
        // cleared whenever this dialog appears.
        KapDisclosureAdapter.selectedDocument = null;

        titleView.setText(title);
        messageView.setText(message);

        ((View) closeButton.getParent()).post(new InformationDialogCloseTouchAreaExpander(this, (View) closeButton
                .getParent()));

        closeButton.setOnClickListener(new DismissClickListener(this));
        noButton.setOnClickListener(new DismissClickListener(this));

        // In action mode close is hidden and no/yes are shown. Action must then be non-null
        // because equals is called on it. A string other than the three checked leaves yes with no
        // listener.
        if(withActions)
        {
            closeButton.setVisibility(View.GONE);
            noButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.VISIBLE);
            if (action.equals("downloadPDF"))
            {
                // Both download actions use touch listeners rather than click listeners, unlike
                // deleteCache.
                yesButton.setOnTouchListener(new PdfDownloadTouchListener(this));
            }
            else if (action.equals("downloadExcel"))
            {
                yesButton.setOnTouchListener(new ExcelDownloadTouchListener(this));
            }
            else if (action.equals("deleteCache"))
            {
                yesButton.setOnClickListener(new CloseDialogClickListener(this));
            }
        }
        else
        {
            // Without actions only the close button is visible, and the action string is never
            // read.
            closeButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
        }

        return view;
    }
}
