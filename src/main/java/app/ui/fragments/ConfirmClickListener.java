package app.ui.fragments;

import android.view.View;

/**
 * Closes the information dialog.
 */
class ConfirmClickListener implements android.view.View.OnClickListener {
    final InformationDialogFragment owner;

    ConfirmClickListener(InformationDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Close the dialog
        owner.dismiss();
        return;
    }

}
