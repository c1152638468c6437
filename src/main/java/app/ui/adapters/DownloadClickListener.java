/*
 * Handles the download button of a list row. When DocumentDownloader reports the link as cached,
 * it resolves the cached file and hands it to an external viewer: Excel documents go to
 * openExcelFile, and every other type, PDF or not, goes to openPdfFile. When the link is not
 * cached it calls TavIrAppHelper.updateOfflineDocument with true instead of opening anything.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.view.View;

import app.constants.DocumentType;
import app.ui.fragments.InformationDialogFragment;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {
    final DocumentListAdapter adapter;
    final Document document;

    DownloadClickListener(final DocumentListAdapter adapter, final Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    public void onClick(final View view) {
        if (DocumentDownloader.getInstance().isCached(this.document.getDownloadLink())) {
            // The two non-Excel branches run identical steps, so a Word or ZIP file is passed to
            // openPdfFile just like a PDF.
            if (!this.document.getDocumentType().equals(DocumentType.documentTypeExcel)) {
                if (!this.document.getDocumentType().equals(DocumentType.documentTypePDF)) {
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
            else {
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
        }
        else {
            // An uncached document is handed to TavIrAppHelper.updateOfflineDocument with true; no
            // file is opened on this tap.
            TavIrAppHelper.updateOfflineDocument(this.document, true);
        }
    }
}
