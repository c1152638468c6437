/*
 * Forwards each click on the year picker to the owning OnlineDocumentsFragment's applyYearFilter,
 * which alternately shows the picker and applies the pick.
 */
package app.ui.fragments;

import android.view.View;

class OnlineDocumentsYearPickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        	onlineDocumentsFragment.applyYearFilter();
        }
        final OnlineDocumentsFragment onlineDocumentsFragment;

        OnlineDocumentsYearPickerClickListener(OnlineDocumentsFragment fragment)
        {
          onlineDocumentsFragment = fragment;
        }
}
