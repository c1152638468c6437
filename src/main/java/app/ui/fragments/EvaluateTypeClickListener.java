/*
 * Opens an options dialog asking how the user rates the mobile app, listing the evaluateType
 * string array, which is also stored in the fragment's subjects field. The fragment's
 * evaluateLabel is handed to the dialog as its selected text view, and SubmitFormClickListener
 * later maps that label's text back through EvaluateType. The key "selectEvaluateMobileApp" tags
 * this dialog.
 */
package app.ui.fragments;

import android.view.View;

import com.brirovel.ir.R;

class EvaluateTypeClickListener implements View.OnClickListener {
    final InvestorFeedbackFragment fragment;

    EvaluateTypeClickListener(InvestorFeedbackFragment investorFeedbackFragment) {
        this.fragment = investorFeedbackFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.subjects = this.fragment.getResources().getStringArray(R.array.evaluateType);
        OptionsDialogFragment optionsDialogFragment = new OptionsDialogFragment();
        optionsDialogFragment.setActivity(InvestorFeedbackFragment.hostActivity);
        optionsDialogFragment.setSelectedTextView(this.fragment.evaluateLabel);
        optionsDialogFragment.setTitle(this.fragment.getString(R.string.how_do_you_evaluate_mobile_app));
        optionsDialogFragment.setOptions(this.fragment.subjects);
        optionsDialogFragment.setKey("selectEvaluateMobileApp");
        optionsDialogFragment.show(this.fragment.getFragmentManager(), "ChooseFragment");
    }
}
