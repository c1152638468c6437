/*
 * Handles the distribution list submit button. It copies the current text of each form field into
 * the fragment's matching string field and maps the shown profile label to a UserProfile. It then
 * calls sendRegistration or shows an error dialog. validateRequiredFields runs only after all
 * fields are copied, so it can read this tap's values.
 */
package app.ui.fragments;

import android.view.View;

import app.constants.UserProfile;
import com.brirovel.ir.R;

class SubmitClickListener implements View.OnClickListener {
    final DistributionListFragment fragment;
    SubmitClickListener(DistributionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.firstNameText = fragment.firstNameEditText.getText().toString();
        fragment.lastNameText = fragment.lastNameEditText.getText().toString();
        fragment.companyText = fragment.companyEditText.getText().toString();
        fragment.titleText = fragment.titleEditText.getText().toString();
        // The label is read from userProfileTextView, which the user-profile options dialog fills
        // with the chosen option.
        fragment.userProfile = UserProfile.getProfileByLabel(fragment.userProfileTextView.getText().toString());
        fragment.address1Text = fragment.address1EditText.getText().toString();
        fragment.address2Text = fragment.address2EditText.getText().toString();
        fragment.cityText = fragment.cityEditText.getText().toString();
        fragment.countryText = fragment.countryEditText.getText().toString();
        fragment.postalCodeText = fragment.postalCodeEditText.getText().toString();
        fragment.phoneText = fragment.phoneEditText.getText().toString();
        fragment.faxText = fragment.faxEditText.getText().toString();
        fragment.emailText = fragment.emailEditText.getText().toString();
        fragment.commentsText = fragment.commentsEditText.getText().toString();

        if(fragment.validateRequiredFields())
            fragment.sendRegistration();
        else
        {
            // Unlike the PDF error dialogs, which pass true and "downloadPDF", this one passes
            // false and an empty key.
            InformationDialogFragment idf = new InformationDialogFragment(fragment.getActivity(), fragment.getString(R.string.errortitle), fragment.getString(R.string.please_fill_out_all_mandatory_field), false, "", null);
            idf.show(fragment.getFragmentManager(), "Information Fragment");
        }
    }
}
