/*
 * Click handler that hides the owning information dialog's link view and then dismisses that
 * dialog.
 */
package app.ui.fragments;

import android.view.View;

class CloseDialogClickListener implements android.view.View.OnClickListener {
    final InformationDialogFragment owner;

    CloseDialogClickListener(InformationDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // The link view is hidden first, so it is already gone when dismiss runs.
        owner.linkView.setVisibility(View.GONE);
        owner.dismiss();
    }

}
