/*
 * Click handler for the company overview's document button. When the current page's document file
 * is in the downloader cache, it opens the cached PDF through the helper. Otherwise it passes the
 * owner's document to updateOfflineDocument with the flag true. If no activity can open the PDF,
 * an error dialog is shown, and other exceptions are only printed.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class CompanyOverviewDownloadClickListener implements android.view.View.OnClickListener {
    final CompanyOverviewFragment owner;

    CompanyOverviewDownloadClickListener(CompanyOverviewFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        try {
            // If the document exists in the dir, open it.
            if (DocumentDownloader.getInstance().isCached(owner.currentPage.getDocumentFile())) {
                // Get downloaded file
                File file = TavIrAppHelper.getCachedFile(owner.currentPage.getDocumentFile());

                // Open the downloaded document
                TavIrAppHelper.openPdfFile(owner.activity, file);
            } else {
                // Nothing is opened on this path; the helper receives the owner's document, not
                // the page's file name.
                TavIrAppHelper.updateOfflineDocument(owner.document,true);
            }
        } catch (ActivityNotFoundException e) {
            // No app can open the PDF, tell the user to install a reader
            new InformationDialogFragment(owner.activity
                    , owner.activity.getString(R.string.errortitle)
                    , owner.activity.getString(R.string.youmustdownloadadobepdfreader)
                    , true
                    , "downloadPDF"
                    , null)
                    .show(owner.getFragmentManager(), "Information Fragment");

            // The exception is logged after the dialog is shown and is not rethrown, so the click
            // ends quietly.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
