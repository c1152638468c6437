/*
 * Opens an options dialog for choosing the user profile, listing the fullUserProfile string array,
 * which is also stored in the fragment's subjects field. The fragment's userProfileLabel is handed
 * to the dialog as its selected text view, and SubmitFormClickListener later turns that label's
 * text back into a profile through UserProfile.getProfileByLabel. The key "selectUserProfile" tags
 * this dialog.
 */
package app.ui.fragments;

import android.view.View;

import com.brirovel.ir.R;

class InvestorFeedbackUserProfileClickListener implements View.OnClickListener {
    final InvestorFeedbackFragment fragment;

    InvestorFeedbackUserProfileClickListener(InvestorFeedbackFragment investorFeedbackFragment) {
        this.fragment = investorFeedbackFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.subjects = this.fragment.getResources().getStringArray(R.array.fullUserProfile);
        OptionsDialogFragment optionsDialogFragment = new OptionsDialogFragment();
        optionsDialogFragment.setActivity(InvestorFeedbackFragment.hostActivity);
        optionsDialogFragment.setSelectedTextView(this.fragment.userProfileLabel);
        optionsDialogFragment.setTitle(this.fragment.getString(R.string.select_user_profile));
        optionsDialogFragment.setOptions(this.fragment.subjects);
        optionsDialogFragment.setKey("selectUserProfile");
        optionsDialogFragment.show(this.fragment.getFragmentManager(), "ChooseFragment");
    }
}
