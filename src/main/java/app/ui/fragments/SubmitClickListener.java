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
        // All form fields are copied into the fragment before validation, so
        // validateRequiredFields reads this submission's values.
        fragment.firstName = fragment.firstNameEditText.getText().toString();
        fragment.lastName = fragment.lastNameEditText.getText().toString();
        fragment.company = fragment.companyEditText.getText().toString();
        fragment.title = fragment.titleEditText.getText().toString();
        // The displayed profile label is mapped to a registration type through UserProfile.
        fragment.registrationType = UserProfile.getContentByType(fragment.userProfileTextView.getText().toString());
        fragment.address1 = fragment.address1EditText.getText().toString();
        fragment.address2 = fragment.address2EditText.getText().toString();
        fragment.city = fragment.cityEditText.getText().toString();
        fragment.country = fragment.countryEditText.getText().toString();
        fragment.postalCode = fragment.postalCodeEditText.getText().toString();
        fragment.phone = fragment.phoneEditText.getText().toString();
        fragment.fax = fragment.faxEditText.getText().toString();
        fragment.email = fragment.emailEditText.getText().toString();
        fragment.comments = fragment.commentsEditText.getText().toString();

        // Registration is submitted only when the required fields pass. Otherwise an error dialog
        // is shown and nothing is sent.
        if(fragment.validateRequiredFields())
            fragment.submitRegistration();
        else
        {
            InformationDialogFragment idf = new InformationDialogFragment(fragment.f(), fragment.a(R.string.errortitle), fragment.a(R.string.please_fill_out_all_mandatory_field), false, "", null);
            idf.a(fragment.r(), "Information Fragment");
        }
    }
}
