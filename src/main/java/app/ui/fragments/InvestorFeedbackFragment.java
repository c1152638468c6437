/*
 * Collects investor feedback and posts it through FeedbackPostTask. onCreateView binds the fields
 * and attaches listeners to the two radio buttons, the profile and evaluation labels and the send
 * button. sendFeedback sends the instance fields firstName, lastName, phone, email, comments,
 * investorInfo and feedbackForm, which must be filled before it runs. validateFields checks those
 * same fields according to the mode, and onResult clears the form and confirms on success. Static
 * fields hold the host activity, the download button and its document so that the static
 * updateDownloadButton can use them.
 */
package app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.StaticPage;

import app.constants.EvaluateType;
import app.constants.UserProfile;
import app.investor.request.FeedbackPostTask;
import app.investor.request.ProgressTask;
import app.investor.request.ResultListener;
import app.ui.adapters.KapDisclosureAdapter;

import java.net.HttpURLConnection;

// Investor feedback form with name, phone, email and comment fields
public class InvestorFeedbackFragment extends BaseFragment implements ResultListener {

	private TAVIRApplication app;
	EditText firstNameField, lastNameField, phoneField, emailField,
			commentsField;
	private TextView sendButton;
	String[] subjects;
	String firstName, lastName, email, phone, comments;
	UserProfile investorInfo;
	EvaluateType feedbackForm;
	TextView userProfileLabel;
	TextView evaluateLabel;
	/**
	 * Loaded from the "investorFeedbackForm" slug; it is null when no such page exists, and the
	 * view code checks for that.
	 */
	static StaticPage selectedPage;
	RadioButton savedUserRadio;
	RadioButton anonymousRadio;

	@Override
	public void onResume() {

		super.onResume();

	}

	@Override
	public void onDestroyView() {
		// Lets go of this view's button and its activity, which the statics would keep alive.
		downloadButton = null;
		hostActivity = null;
		super.onDestroyView();
	}

	/**
	 * Static so the static updateDownloadButton can reach it; cleared again in onDestroyView.
	 */
	static Activity hostActivity;
	static Document downloadDocument;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		app = (TAVIRApplication) getActivity().getApplication();
		hostActivity = getActivity();
		selectedPage = TavIrAppHelper.getStaticPageBySlug("investorFeedbackForm");

		View view = inflater.inflate(R.layout.fragment_customer_feedbackform,
				container, false);
		TextView headerTitle = view.findViewById(R.id.headerTitleTextView);
		TextView downloadTitle = view
				.findViewById(R.id.downloadTitleTextView);
		downloadButton = view
				.findViewById(R.id.downloadDocumentButton);
		firstNameField = view.findViewById(R.id.firstNameEditText);
		lastNameField = view.findViewById(R.id.lastNameEditText);
		userProfileLabel = view
				.findViewById(R.id.userProfileTextView);
		phoneField = view.findViewById(R.id.phoneEditText);
		emailField = view.findViewById(R.id.emailEditText);
		commentsField = view.findViewById(R.id.commentsEditText);
		evaluateLabel = view
				.findViewById(R.id.evaluateMobileAppTextView);
		savedUserRadio = view.findViewById(R.id.savedUserRadiobutton);
		anonymousRadio = view.findViewById(R.id.anonymouslyRadiobutton);
		KapDisclosureAdapter.selectedDocument = null;

		sendButton = view.findViewById(R.id.sendButton);

		MainActivity.bindSearchText(firstNameField);
		MainActivity.bindSearchText(lastNameField);
		MainActivity.bindSearchText(phoneField);
		MainActivity.bindSearchText(emailField);
		MainActivity.bindSearchText(commentsField);

		headerTitle
				.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Yatırımcı Geribildirim Formu"
						: "Investor Feedback Form");
		if (selectedPage != null && selectedPage.getDocumentFile() != null) {
			downloadButton.setVisibility(View.VISIBLE);
			// downloadDocument must be assigned before updateDownloadButton, which tests it with
			// isDocumentOffline.
			downloadDocument = new Document();
			downloadDocument.setDownloadLink(selectedPage.getDocumentFile());
			updateDownloadButton(selectedPage);

		} else {
			downloadButton.setVisibility(View.GONE);
		}
		if (selectedPage != null && selectedPage.getSubtitle() != null) {
			downloadTitle.setVisibility(View.VISIBLE);
			downloadTitle.setText(selectedPage.getSubtitle());
		} else {
			downloadTitle.setVisibility(View.GONE);
		}
		// Whatever the branches above chose, the lines from here on leave the title visible with a
		// thank-you text and the download button hidden.
		downloadTitle
				.setText(TavIrAppHelper.getLanguage().equals("TR") ? "Zaman ayırıp bu formu doldurduğunuz için teşekkür ederiz"
						: "We appreciate your feedback");

		downloadTitle.setVisibility(View.VISIBLE);
		downloadButton.setVisibility(View.GONE);
		savedUserRadio.setOnCheckedChangeListener(new SavedUserCheckedChangeListener(this));
		anonymousRadio.setOnCheckedChangeListener(new AnonymousCheckedChangeListener(this));

		downloadButton.setOnClickListener(new InvestorFeedbackDownloadClickListener(this));

		userProfileLabel.setOnClickListener(

				new InvestorFeedbackUserProfileClickListener(this));
		evaluateLabel.setOnClickListener(new EvaluateTypeClickListener(this));
		sendButton.setOnClickListener(new SubmitFormClickListener(this));
		return view;
	}

	private static TextView downloadButton;

	/**
	 * Picks one of three states: a cached file shows "read" with the PDF icon, an offline document
	 * shows "down" with the download icon, and anything else shows "save" with the PDF icon. Needs
	 * downloadButton, hostActivity and downloadDocument to be set by onCreateView.
	 */
	private static void updateDownloadButton(StaticPage page) {
		if (DocumentDownloader.getInstance().isCached(
				page.getDocumentFile())) {
			downloadButton.setText(hostActivity.getString(R.string.read));
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.pdf_icon, 0);
		} else if (TavIrAppHelper.isDocumentOffline(downloadDocument)) {
			downloadButton.setText(hostActivity.getString(R.string.down));
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_download, 0);
		} else {

			downloadButton.setText(hostActivity.getString(R.string.save));

			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.pdf_icon, 0);
		}
	}

	/**
	 * Each field is null-checked because this can run before onCreateView has bound the views.
	 */
	private void clearFields() {
		if (firstNameField != null) {
			firstNameField.setText("");
		}
		if (lastNameField != null) {
			lastNameField.setText("");
		}
		if (userProfileLabel != null) {
			userProfileLabel.setText("");
		}
		if (phoneField != null) {
			phoneField.setText("");
		}
		if (emailField != null) {
			emailField.setText("");
		}
		if (commentsField != null) {
			commentsField.setText("");
		}
		if (evaluateLabel != null) {
			evaluateLabel.setText("");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	final void sendFeedback() {

		// Sends "1" when the saved-user radio button is checked and "0" otherwise.
		String isAnonymous = this.savedUserRadio.isChecked() ? "1" : "0";
		FeedbackPostTask task = new FeedbackPostTask(getActivity(), this.firstName,
				this.lastName, this.investorInfo, this.phone, this.email,
				this.comments, this.feedbackForm, isAnonymous);
		task.setActivity(getActivity());
		task.setEncoded(false);
		// The progress text is English only when the language is exactly "EN"; every other value
		// gets the Turkish text.
		task.start(getActivity(), this, true, TavIrAppHelper.getLanguage()
				.equals("EN") ? "sending..." : "gönderiliyor...", "", false);

	}

	/**
	 * Saved-user mode needs first name, last name, phone and email, while the other mode needs
	 * only the evaluation label text. The string fields must be non-null, since each is compared
	 * with equals.
	 */
	protected boolean validateFields() {
		boolean valid = false;
		boolean requiredFilled = true;
		if (this.savedUserRadio.isChecked()) {
			evaluateLabel.setError(null);
			if (this.firstName.equals("")) {
				firstNameField.setError(getString(R.string.please_fill_out_all_mandatory_field));
				requiredFilled = false;
			} else {
				firstNameField.setError(null);
			}
			if (this.lastName.equals("")) {
				lastNameField.setError(getString(R.string.please_fill_out_all_mandatory_field));
				requiredFilled = false;
			} else {
				lastNameField.setError(null);
			}
			if (this.phone.equals("")) {
				phoneField.setError(getString(R.string.please_fill_out_all_mandatory_field));
				requiredFilled = false;
			} else {
				phoneField.setError(null);
			}
			// valid is set only on this branch, so the result is true just when email and the
			// three fields above are all non-empty; e.g. an empty phone with a filled email still
			// returns false.
			if (this.email.equals("")) {
				emailField.setError(getString(R.string.please_fill_out_all_mandatory_field));
			} else {
				emailField.setError(null);
				valid = requiredFilled;
			}
		} else {
			firstNameField.setError(null);
			lastNameField.setError(null);
			phoneField.setError(null);
			emailField.setError(null);
			// When the saved-user button is not checked, errors from the other mode are cleared
			// and only the evaluation text counts.
			if (evaluateLabel.getText().toString().equals("")) {
				evaluateLabel.setError(getString(R.string.please_fill_out_all_mandatory_field));
			} else {
				evaluateLabel.setError(null);
				valid = true;
			}
		}

		return valid;
	}

	@Override
	public void onResult(ProgressTask task, int statusCode) {
		// Only HTTP 200 clears the form and shows the confirmation; any other status code leaves
		// the entries in place with no message here.
		if (statusCode == HttpURLConnection.HTTP_OK) {
			this.clearFields();
			InformationDialogFragment sentDialog = new InformationDialogFragment(
					getActivity(), getString(R.string.infotitle), getString(R.string.your_mail_sent),
					false, "", null);

			sentDialog.show(getFragmentManager(), "Information Fragment");
		}
	}
}
