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

    /**
     * A cached file is opened locally by type. An uncached one is handed to updateOfflineDocument
     * with true, and nothing is opened now.
     */
    public void onClick(final View view) {
        if (DocumentDownloader.getInstance().isCached(this.document.getDownloadLink())) {
            if (!this.document.getDocumentType().equals(DocumentType.documentTypeExcel)) {
                // Any type that is neither Excel nor PDF is still opened through openPdfFile.
                if (!this.document.getDocumentType().equals(DocumentType.documentTypePDF)) {
                    try {
                        final File downloadFile = TavIrAppHelper.downloadFile(this.document.getDownloadLink());
                        TavIrAppHelper.openPdfFile(this.adapter.activity, downloadFile);
                        return;
                    }
                    catch (ActivityNotFoundException ex2) {
                        final InformationDialogFragment fragmentInstance = new InformationDialogFragment(this.adapter.activity, this.adapter.activity.getString(R.string.errortitle), this.adapter.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null);
                        fragmentInstance.show(this.adapter.fragmentManager, "Information Fragment");
                        ex2.printStackTrace();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    try {
                        final File downloadFile2 = TavIrAppHelper.downloadFile(this.document.getDownloadLink());
                        TavIrAppHelper.openPdfFile(this.adapter.activity, downloadFile2);
                        return;
                    }
                    catch (ActivityNotFoundException ex4) {
                        final InformationDialogFragment fragmentInstance2 = new InformationDialogFragment(this.adapter.activity, this.adapter.activity.getString(R.string.errortitle), this.adapter.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null);
                        fragmentInstance2.show(this.adapter.fragmentManager, "Information Fragment");
                        ex4.printStackTrace();
                    }
                    catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                }
            }
            else {
                // Excel uses its own opener and its own missing-app message.
                try {
                    final File downloadFile3 = TavIrAppHelper.downloadFile(this.document.getDownloadLink());
                    TavIrAppHelper.openExcelFile(this.adapter.activity, downloadFile3);
                    return;
                }
                catch (ActivityNotFoundException ex6) {
                    final InformationDialogFragment fragmentInstance3 = new InformationDialogFragment(this.adapter.activity, this.adapter.activity.getString(R.string.errortitle), this.adapter.activity.getString(R.string.youmustdownloadexcel), true, "downloadExcel", null);
                    fragmentInstance3.show(this.adapter.fragmentManager, "Information Fragment");
                    ex6.printStackTrace();
                }
                catch (Exception ex5) {
                    ex5.printStackTrace();
                }
            }
        }
        else {
            // The next getView shows this document as downloading, because isDocumentOffline is
            // checked there.
            TavIrAppHelper.updateOfflineDocument(this.document, true);
        }
    }
}
