/*
 * Shows a freshly built options dialog of the user-profile choices from resources each time the
 * user-profile field is tapped.
 */
package app.ui.fragments;

import android.view.View;

import com.brirovel.ir.R;

class DistributionListUserProfileClickListener implements View.OnClickListener {
    final DistributionListFragment fragment;
    DistributionListUserProfileClickListener(DistributionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The user-profile options are loaded into userProfileOptions, and the chosen option is written
        // back to userProfileTextView.
        fragment.userProfileOptions = fragment.getResources().getStringArray(R.array.userProfile);
        OptionsDialogFragment cdf = new OptionsDialogFragment();
        // The activity comes from DistributionListFragment's static field, not from the held
        // fragment.
        cdf.setActivity( DistributionListFragment.activity );
        cdf.setSelectedTextView( fragment.userProfileTextView );
        cdf.setTitle(fragment.getString(R.string.select_user_profile));
        cdf.setOptions(fragment.userProfileOptions);
        cdf.setKey("selectUserProfile");
        cdf.show( fragment.getFragmentManager(), "ChooseFragment");
    }
}
