/*
 * Copies the investor feedback form's text fields into the fragment, then turns the user profile
 * and evaluation labels back into their UserProfile and EvaluateType values. It sends the feedback
 * only if validateFields passes; otherwise an error dialog asks for all mandatory fields. The
 * copying must come first, because validateFields and sendFeedback take no arguments and so work
 * from the fragment's stored state.
 */
package app.ui.fragments;

import android.view.View;

import app.constants.EvaluateType;
import app.constants.UserProfile;

import com.brirovel.ir.R;

class SubmitFormClickListener implements View.OnClickListener {
    final InvestorFeedbackFragment fragment;

    SubmitFormClickListener(InvestorFeedbackFragment investorFeedbackFragment) {
        this.fragment = investorFeedbackFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.firstName = this.fragment.firstNameField.getText().toString();
        this.fragment.lastName = this.fragment.lastNameField.getText().toString();
        this.fragment.investorInfo = UserProfile.getProfileByLabel(this.fragment.userProfileLabel.getText().toString());
        this.fragment.phone = this.fragment.phoneField.getText().toString();
        this.fragment.email = this.fragment.emailField.getText().toString();
        this.fragment.comments = this.fragment.commentsField.getText().toString();
        this.fragment.feedbackForm = EvaluateType.getEvaluationByLabel(this.fragment.evaluateLabel.getText().toString());
        if (this.fragment.validateFields()) {
            this.fragment.sendFeedback();
        } else {
            new InformationDialogFragment(this.fragment.getActivity(), this.fragment.getString(R.string.errortitle), this.fragment.getString(R.string.please_fill_out_all_mandatory_field), false, "", null).show(this.fragment.getFragmentManager(), "Information Fragment");
        }
    }
}
