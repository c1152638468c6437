/*
 * Handles the download button of a grid cell. HTML documents always open in a WebViewFragment
 * built from the document's description and title, whether or not the link is cached. Other cached
 * documents go to an external viewer (Excel via openExcelFile, anything else via openPdfFile),
 * while uncached non-HTML documents are passed to updateOfflineDocument.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.view.View;

import app.constants.DocumentType;
import app.ui.fragments.InformationDialogFragment;
import app.ui.fragments.WebViewFragment;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.io.File;

class GridDownloadClickListener implements View.OnClickListener {
    final DocumentGridAdapter adapter;
    final Document document;

    GridDownloadClickListener(final DocumentGridAdapter adapter, final Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    /**
     * webViewFragment stays null when the file is opened externally, queued, or fails. Only HTML
     * documents show a fragment.
     */
    public void onClick(final View view) {
        WebViewFragment webViewFragment = null;
        if (DocumentDownloader.getInstance().isCached(this.document.getDownloadLink())) {
            // For HTML the cached file is not read at all; the fragment gets the description and
            // title.
            if (this.document.getDocumentType().equals(DocumentType.documentTypeHTML)) {
                webViewFragment = new WebViewFragment(false, this.document.getDescription(), true, this.document.getTitle());
            }
            else {
                // Excel goes to openExcelFile; any other cached non-HTML type falls to
                // openPdfFile. On ActivityNotFoundException a dialog asks the user to install a
                // viewer, and any other exception is only logged.
                if (this.document.getDocumentType().equals(DocumentType.documentTypeExcel)) {
                    try {
                        final File file = TavIrAppHelper.getCachedFile(this.document.getDownloadLink());
                        TavIrAppHelper.openExcelFile(this.adapter.activity, file);
                        return;
                    }
                    catch (ActivityNotFoundException e) {
                        final InformationDialogFragment dialog = new InformationDialogFragment(this.adapter.activity, this.adapter.activity.getString(R.string.errortitle), this.adapter.activity.getString(R.string.youmustdownloadexcel), true, "downloadExcel", null);
                        dialog.show(this.adapter.fragmentManager, "Information Fragment");
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    try {
                        final File file = TavIrAppHelper.getCachedFile(this.document.getDownloadLink());
                        TavIrAppHelper.openPdfFile(this.adapter.activity, file);
                        return;
                    }
                    catch (ActivityNotFoundException e) {
                        final InformationDialogFragment dialog = new InformationDialogFragment(this.adapter.activity, this.adapter.activity.getString(R.string.errortitle), this.adapter.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null);
                        dialog.show(this.adapter.fragmentManager, "Information Fragment");
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else if (this.document.getDocumentType().equals(DocumentType.documentTypeHTML)) {
            webViewFragment = new WebViewFragment(false, this.document.getDescription(), true, this.document.getTitle());
        }
        else {
            TavIrAppHelper.updateOfflineDocument(this.document, true);
        }
        if (webViewFragment == null) {
            return;
        }
        // Reached only on the two HTML branches, and uses the adapter's fragment manager.
        webViewFragment.show(this.adapter.fragmentManager, "WebView Fragment");
    }
}
