/*
 * Settings dialog for language, notifications, rating, sharing and legal information. onCreateView
 * binds the views and shows the saved notification choice and the current language through radio
 * state and button colours. It then hands this fragment to listener objects; the language touch
 * listeners read its package-private buttons and activity to restyle them and restart
 * MainActivity. onCreate applies the dialog theme.
 */
package app.ui.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.adapters.KapDisclosureAdapter;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.StaticPage;

public class SettingsFragment extends DialogFragment {

    Button turkishButton;
    Button englishButton;
    private TAVIRApplication app;
    private LinearLayout rateUsLayout;
    private LinearLayout shareUsLayout;
    private TextView legalLabel;
    ImageView closeButton;
    /**
     * Kept so the language listeners can finish it and start MainActivity from it.
     */
    Activity activity;
    private RadioGroup notificationToggle;
    RadioButton onButton;
    RadioButton offButton;
    StaticPage privacyPage;

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        app = (TAVIRApplication) getActivity().getApplication();
        activity = getActivity();
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // The slug depends on the current language.
        privacyPage = TavIrAppHelper.getStaticPageBySlug(TavIrAppHelper.getLanguage().equals("TR") ? "gizlilik-politikasi" : "privacy-policy");
        KapDisclosureAdapter.selectedDocument = null;
        turkishButton = v.findViewById(R.id.turkishButton);
        englishButton = v.findViewById(R.id.englishButton);
        rateUsLayout = v.findViewById(R.id.rateUsLinearLayout);
        shareUsLayout = v.findViewById(R.id.shareUsLinearLayout);
        closeButton = v.findViewById(R.id.closeImageView);
        legalLabel = v.findViewById(R.id.legalInformationLabelTextView);
        notificationToggle = v.findViewById(R.id.showNotificationToggleButton);
        onButton = v.findViewById(R.id.on);
        offButton = v.findViewById(R.id.off);
        View parent = (View) closeButton.getParent();
        // Posted rather than run now, so the runnable executes on a later UI-thread turn, after
        // this method has returned the view.
        parent.post(new SettingsCloseTouchAreaExpander(this, parent));

        closeButton.setOnClickListener(new SettingsCloseClickListener(this));

        // The initial radio state is set before the change listener is attached further down, so
        // this check() call does not trigger it.
        if (TavIrAppHelper.isNotificationsEnabled()) {
            notificationToggle.check(R.id.on);
            // The checked side gets white text and the other side the second colour, the same
            // pairing used for the language buttons.
            onButton.setTextColor(Color.parseColor("#FFFFFF"));
            offButton.setTextColor(Color.parseColor("#0D518D"));
        } else {
            notificationToggle.check(R.id.off);
            onButton.setTextColor(Color.parseColor("#0D518D"));
            offButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
        notificationToggle.setOnCheckedChangeListener(new NotificationToggleListener(this));
        // Only TR highlights the Turkish button; every other language highlights English, matching
        // the look the touch listeners give on press.
        if (TavIrAppHelper.getLanguage().equals("TR")) {
            turkishButton.setBackgroundResource(R.drawable.language_pressed_left_button);
            englishButton.setBackgroundResource(R.drawable.language_right_button);
            turkishButton.setTextColor(Color.parseColor("#ffffff"));
            englishButton.setTextColor(Color.parseColor("#0D518D"));
        } else {
            turkishButton.setBackgroundResource(R.drawable.language_left_button);
            englishButton.setBackgroundResource(R.drawable.language_pressed_right_button);
            turkishButton.setTextColor(Color.parseColor("#0D518D"));
            englishButton.setTextColor(Color.parseColor("#ffffff"));
        }
        // findViewById returns null when the layout lacks a view, so each of these rows is wired
        // only if present.
        if (rateUsLayout != null)
            rateUsLayout.setOnClickListener(new RateAppClickListener(this));

        if (shareUsLayout != null)
            shareUsLayout.setOnClickListener(new ShareAppClickListener(this));
        if (legalLabel != null)
            legalLabel.setOnClickListener(new TermsClickListener(this));


        // Touch listeners are used instead of click listeners so the pressed style shows on
        // ACTION_DOWN and the language switches on ACTION_UP.
        turkishButton.setOnTouchListener(new TurkishButtonTouchListener(this));

        englishButton.setOnTouchListener(new EnglishButtonTouchListener(this));

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

}
