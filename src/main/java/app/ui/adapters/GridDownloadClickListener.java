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
     * o stays null when the file is opened externally, queued, or fails. Only HTML documents show
     * a fragment.
     */
    public void onClick(final View view) {
        WebViewFragment o = null;
        if (DocumentDownloader.getInstance().isCached(this.document.getDownloadLink())) {
            final DocumentType documentType = this.document.getDocumentType();
            // HTML goes to a WebView with the description, whether cached or not.
            final boolean equals = documentType.equals(DocumentType.documentTypeHTML);
            if (equals) {
                o = new WebViewFragment(false, this.document.getDescription(), true, this.document.getTitle());
            }
            else {
                final DocumentType documentType2 = this.document.getDocumentType();
                final boolean equals2 = documentType2.equals(DocumentType.documentTypeExcel);
                if (equals2) {
                    try {
                        final File downloadFile = TavIrAppHelper.downloadFile(this.document.getDownloadLink());
                        TavIrAppHelper.openExcelFile(this.adapter.activity, downloadFile);
                        return;
                    }
                    catch (ActivityNotFoundException ex2) {
                        final InformationDialogFragment fragmentInstance = new InformationDialogFragment(this.adapter.activity, this.adapter.activity.getString(R.string.errortitle), this.adapter.activity.getString(R.string.youmustdownloadexcel), true, "downloadExcel", null);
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
        }
        else if (this.document.getDocumentType().equals(DocumentType.documentTypeHTML)) {
            o = new WebViewFragment(false, this.document.getDescription(), true, this.document.getTitle());
        }
        else {
            TavIrAppHelper.updateOfflineDocument(this.document, true);
        }
        if (o == null) {
            return;
        }
        o.show(this.adapter.fragmentManager, "WebView Fragment");
    }
}
