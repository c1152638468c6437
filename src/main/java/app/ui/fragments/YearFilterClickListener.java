package app.ui.fragments;

import android.view.View;

/**
 * Forwards a click to applyYearFilter, which toggles the year panel or applies the chosen year.
 */
class YearFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        	onlineDocumentsFragment.applyYearFilter();
        }
        final OnlineDocumentsFragment onlineDocumentsFragment;

        YearFilterClickListener(OnlineDocumentsFragment paramOnlineDocumentsFragment)
        {
          onlineDocumentsFragment = paramOnlineDocumentsFragment;
        }
}
