/*
 * Shows the distribution-list registration form, sends it through a background task, and clears
 * the form when the server answers with success. onCreateView inflates the layout, keeps each
 * field in an instance field and wires the download, profile and send listeners. The Text fields
 * hold the values that sendRegistration and validateRequiredFields read. The download button, its
 * document, the static page and the activity are static fields, so the button state can be
 * recomputed without an instance, and onDestroyView releases the button and the activity. The task
 * reports back through onResult, since the fragment is its ResultListener.
 */
package app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Country;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.StaticPage;

import app.constants.UserProfile;
import app.investor.request.DistributionListTask;
import app.investor.request.ProgressTask;
import app.investor.request.ResultListener;
import app.ui.adapters.KapDisclosureAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class DistributionListFragment extends BaseFragment implements ResultListener {
   /**
    * Static view reference; it is null between onDestroyView and the next onCreateView, so
    * updateDownloadButton must not run then.
    */
   private static TextView downloadButton;
   /**
    * Built in onCreateView from the static page's document file, and used here only for the
    * offline check.
    */
   static Document document;
   static StaticPage staticPage;
   static Activity activity;
   EditText firstNameEditText;
   EditText lastNameEditText;
   EditText companyEditText;
   EditText titleEditText;
   UserProfile userProfile;
   TextView userProfileTextView;
   EditText address1EditText;
   EditText address2EditText;
   EditText cityEditText;
   EditText countryEditText;
   EditText postalCodeEditText;
   EditText phoneEditText;
   EditText faxEditText;
   EditText emailEditText;
   EditText commentsEditText;
   private TextView sendButton;
   private TAVIRApplication application;
   /**
    * Snapshots of the field values that validateRequiredFields and sendRegistration read instead
    * of the views; they must be set before either method runs.
    */
   String titleText;
   String firstNameText;
   String lastNameText;
   String companyText;
   String address1Text;
   String address2Text;
   String cityText;
   String countryText;
   String postalCodeText;
   String faxText;
   String phoneText;
   String emailText;
   String commentsText;
   private ArrayList<Country> countries;
   String[] userProfileOptions;
   
   /**
    * Picks one of three button states: a cached file shows Read with the PDF icon, a document
    * marked offline but not cached shows the download label with the download icon, and anything
    * else shows Save with the PDF icon. Needs downloadButton, activity and document to be set.
    */
   private static void updateDownloadButton(StaticPage page) {
      boolean cached = DocumentDownloader.getInstance().isCached(page.getDocumentFile());
      int icon = R.drawable.pdf_icon;
      if(cached) {
         downloadButton.setText(activity.getString(R.string.read));
      } else if(TavIrAppHelper.isDocumentOffline(document)) {
         downloadButton.setText(activity.getString(R.string.down));
         icon = R.drawable.icon_download;
      } else {
         downloadButton.setText(activity.getString(R.string.save));
      }

      downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
   }

   /**
    * Empties each input after a successful send; each view is null-checked, so a call before
    * onCreateView has bound them does nothing instead of throwing.
    */
   private void clearForm() {
      if(this.firstNameEditText != null) {
         this.firstNameEditText.setText("");
      }

      if(this.lastNameEditText != null) {
         this.lastNameEditText.setText("");
      }

      if(this.companyEditText != null) {
         this.companyEditText.setText("");
      }

      if(this.titleEditText != null) {
         this.titleEditText.setText("");
      }

      // The profile picker is a TextView, so its chosen label is cleared the same way.
      if(this.userProfileTextView != null) {
         this.userProfileTextView.setText("");
      }

      if(this.address1EditText != null) {
         this.address1EditText.setText("");
      }

      if(this.address2EditText != null) {
         this.address2EditText.setText("");
      }

      if(this.cityEditText != null) {
         this.cityEditText.setText("");
      }

      if(this.countryEditText != null) {
         this.countryEditText.setText("");
      }

      if(this.postalCodeEditText != null) {
         this.postalCodeEditText.setText("");
      }

      if(this.phoneEditText != null) {
         this.phoneEditText.setText("");
      }

      if(this.faxEditText != null) {
         this.faxEditText.setText("");
      }

      if(this.emailEditText != null) {
         this.emailEditText.setText("");
      }

      if(this.commentsEditText != null) {
         this.commentsEditText.setText("");
      }

   }

   /**
    * Builds the request from the Text snapshots and userProfile, not from the live views, so those
    * must be refreshed first.
    */
   final void sendRegistration() {
      DistributionListTask task = new DistributionListTask(this.getActivity(), this.titleText, this.firstNameText, this.lastNameText, this.companyText, this.userProfile, this.address1Text, this.address2Text, this.cityText, this.countryText, this.postalCodeText, this.faxText, this.phoneText, this.emailText, this.commentsText);
      task.setActivity(this.getActivity());
      // The progress label is English only when the language is exactly EN; any other value,
      // including TR, gets the Turkish text. The fragment itself is passed as the listener that
      // receives onResult.
      task.start(this.getActivity(), this, true, TavIrAppHelper.getLanguage().equals("EN")?"sending...":"gönderiliyor...", "", false);
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onDestroyView() {
      // Lets go of this view's button and its activity, which the statics would keep alive.
      downloadButton = null;
      activity = null;
      super.onDestroyView();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.application = (TAVIRApplication)this.getActivity().getApplication();
      // Order matters: the static activity is set before the country lookup and
      // updateDownloadButton, which read it for resources and strings.
      activity = this.getActivity();
      // The slug is the same in both languages; a null page takes the branch below that hides the
      // button.
      staticPage = TavIrAppHelper.getStaticPageBySlug("distributionListRegistration");
      View view = inflater.inflate(R.layout.fragment_customer_distribution_list, container, false);
      TextView headerTitle = view.findViewById(R.id.headerTitleTextView);
      TextView downloadTitle = view.findViewById(R.id.downloadTitleTextView);
      downloadButton = view.findViewById(R.id.downloadDocumentButton);
      this.firstNameEditText = view.findViewById(R.id.firstNameEditText);
      this.lastNameEditText = view.findViewById(R.id.lastNameEditText);
      this.companyEditText = view.findViewById(R.id.yourCompanyEditText);
      this.titleEditText = view.findViewById(R.id.titleEditText);
      this.userProfileTextView = view.findViewById(R.id.userProfileTextView);
      this.address1EditText = view.findViewById(R.id.address1EditText);
      this.address2EditText = view.findViewById(R.id.address2EditText);
      this.cityEditText = view.findViewById(R.id.cityEditText);
      this.countryEditText = view.findViewById(R.id.countryEditText);
      this.postalCodeEditText = view.findViewById(R.id.postalCodeEditText);
      this.phoneEditText = view.findViewById(R.id.phoneEditText);
      this.faxEditText = view.findViewById(R.id.faxEditText);
      this.emailEditText = view.findViewById(R.id.emailEditText);
      this.commentsEditText = view.findViewById(R.id.commentsEditText);
      this.sendButton = view.findViewById(R.id.sendButton);
      this.countries = Country.getCountries(activity);
      // Resets the disclosure adapter's shared static selection when this form opens.
      KapDisclosureAdapter.selectedDocument = null;
      // Each free-text input goes through MainActivity's search-text binding.
      MainActivity.bindSearchText(this.firstNameEditText);
      MainActivity.bindSearchText(this.lastNameEditText);
      MainActivity.bindSearchText(this.companyEditText);
      MainActivity.bindSearchText(this.titleEditText);
      MainActivity.bindSearchText(this.address1EditText);
      MainActivity.bindSearchText(this.address2EditText);
      MainActivity.bindSearchText(this.cityEditText);
      MainActivity.bindSearchText(this.postalCodeEditText);
      MainActivity.bindSearchText(this.phoneEditText);
      MainActivity.bindSearchText(this.faxEditText);
      MainActivity.bindSearchText(this.emailEditText);
      MainActivity.bindSearchText(this.commentsEditText);
      String headerText;
      // Header text is Turkish only for the exact code TR; every other language falls back to
      // English.
      if(TavIrAppHelper.getLanguage().equals("TR")) {
         headerText = "Dağıtım Listesine Katılım";
      } else {
         headerText = "Distribution List Registration";
      }

      headerTitle.setText(headerText);
      // The document wraps the page's file link so the offline check in updateDownloadButton has
      // something to inspect.
      if(staticPage != null && staticPage.getDocumentFile() != null) {
         downloadButton.setVisibility(View.VISIBLE);
         document = new Document();
         document.setDownloadLink(staticPage.getDocumentFile());
         updateDownloadButton(staticPage);
      } else {
         downloadButton.setVisibility(View.GONE);
      }

      String downloadTitleText;
      if(TavIrAppHelper.getLanguage().equals("TR")) {
         downloadTitleText = "Kayıt olmak için zorunlu alanları doldurunuz";
      } else {
         downloadTitleText = "Please fill the mandatory fields below to register";
      }

      downloadTitle.setText(downloadTitleText);
      downloadTitle.setVisibility(View.VISIBLE);
      downloadButton.setVisibility(View.GONE);
      // Each listener gets the fragment so it can reach the fragment's fields and methods.
      downloadButton.setOnClickListener(new DistributionListDownloadClickListener(this));
      this.userProfileTextView.setOnClickListener(new DistributionListUserProfileClickListener(this));
      this.sendButton.setOnClickListener(new SubmitClickListener(this));
      return view;
   }

   /**
    * Only HTTP 200 clears the form and confirms the send; any other status leaves the entered
    * values untouched and shows nothing from here.
    */
   public void onResult(ProgressTask task, int statusCode) {
      if(statusCode == HttpURLConnection.HTTP_OK) {
         this.clearForm();
         InformationDialogFragment dialog = new InformationDialogFragment(this.getActivity(), this.getString(R.string.infotitle), this.getString(R.string.your_mail_sent), false, "", null);
         dialog.show(this.getFragmentManager(), "Information Fragment");
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * Marks every empty required field at once instead of stopping at the first one, and returns
    * whether all seven are filled. Address lines, country, postal code, fax and comments are not
    * checked. Each Text field must be non-null, since equals is called on it.
    */
   protected boolean validateRequiredFields() {
      boolean valid;
      // This first check both marks the field and sets valid, so it must stay first; later checks
      // can only turn valid false. For example, a missing title alone still yields false after all
      // the other checks pass.
      if(this.firstNameText.equals("")) {
         this.firstNameEditText.setError(this.getString(R.string.please_fill_out_all_mandatory_field));
         valid = false;
      } else {
         this.firstNameEditText.setError(null);
         valid = true;
      }

      if(this.lastNameText.equals("")) {
         this.lastNameEditText.setError(this.getString(R.string.please_fill_out_all_mandatory_field));
         valid = false;
      } else {
         this.lastNameEditText.setError(null);
      }

      if(this.titleText.equals("")) {
         this.titleEditText.setError(this.getString(R.string.please_fill_out_all_mandatory_field));
         valid = false;
      } else {
         this.titleEditText.setError(null);
      }

      if(this.companyText.equals("")) {
         this.companyEditText.setError(this.getString(R.string.please_fill_out_all_mandatory_field));
         valid = false;
      } else {
         this.companyEditText.setError(null);
      }

      if(this.cityText.equals("")) {
         this.cityEditText.setError(this.getString(R.string.please_fill_out_all_mandatory_field));
         valid = false;
      } else {
         this.cityEditText.setError(null);
      }

      if(this.phoneText.equals("")) {
         this.phoneEditText.setError(this.getString(R.string.please_fill_out_all_mandatory_field));
         valid = false;
      } else {
         this.phoneEditText.setError(null);
      }

      if(this.emailText.equals("")) {
         this.emailEditText.setError(this.getString(R.string.please_fill_out_all_mandatory_field));
         valid = false;
      } else {
         this.emailEditText.setError(null);
      }

      return valid;
   }
   
}
