package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the store page of a PDF reader on release (the web store when no store app is installed), then
 * closes the dialog.
 */
class PdfDownloadTouchListener implements View.OnTouchListener {
    final InformationDialogFragment owner;

    PdfDownloadTouchListener(InformationDialogFragment owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                // The market scheme needs an installed store app. Without one, startActivity
                // throws ActivityNotFoundException and the https store page below is opened
                // instead.
                owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader")));
            } catch (ActivityNotFoundException e) {
                owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader")));
            }
            // Dismisses after either path, but only on ACTION_UP.
            owner.dismiss();
        }
        // Returning true consumes every event, so the view itself never handles the down or move
        // events.
        return true;
    }
}
