/*
 * Handles taps on the dividend-history download button: a cached PDF for the page's document file
 * opens in a viewer, and otherwise the document is handed to updateOfflineDocument. All state
 * comes from static fields of DividendHistoryFragment (historyPage, activity, downloadDocument),
 * which must be set before a click arrives.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class DividendHistoryDownloadClickListener implements View.OnClickListener {
    final DividendHistoryFragment owner;

    DividendHistoryDownloadClickListener(DividendHistoryFragment dividendHistoryFragment) {
        this.owner = dividendHistoryFragment;
    }

    public void onClick(View view) {
        try {
            if (DocumentDownloader.getInstance().isCached(
                    DividendHistoryFragment.historyPage.getDocumentFile())) {
                File downloadedPdf = TavIrAppHelper
                        .getCachedFile(DividendHistoryFragment.historyPage.getDocumentFile());
                TavIrAppHelper.openPdfFile(
                        DividendHistoryFragment.activity, downloadedPdf);
            } else {
                TavIrAppHelper.updateOfflineDocument(
                        DividendHistoryFragment.downloadDocument, true);
            }
        } catch (ActivityNotFoundException e) {
            // If PDF reader is missing
            InformationDialogFragment errorDialog = new InformationDialogFragment(
                    DividendHistoryFragment.activity, DividendHistoryFragment.activity
                    .getString(R.string.errortitle), DividendHistoryFragment.activity
                    .getString(R.string.youmustdownloadadobepdfreader),
                    true, "downloadPDF", null);
            // Shown through the owning fragment's manager, so the owner must still be attached
            // when the click arrives.
            errorDialog.show(
                    owner.getFragmentManager(), "Information Fragment");
            e.printStackTrace();

        } catch (Exception e) {
            // Any other failure is only logged, and the user sees nothing.
            e.printStackTrace();
        }
    }
}
