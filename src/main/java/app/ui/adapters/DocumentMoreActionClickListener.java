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

/**
 * Has the same behaviour as DocumentActionClickListener and is bound to the "more" image instead
 * of the text.
 */
class DocumentMoreActionClickListener implements View.OnClickListener {

    final KapDisclosureAdapter adapter;

    final Document document;

    DocumentMoreActionClickListener(KapDisclosureAdapter adapter, Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public void onClick(View view) {
        try {
            // The document is stored statically so that openSelectedDocument can act on it once
            // the download finishes.
            adapter.selectedDocument = document;
            if (adapter.selectedDocument.getDocumentType().equals(DocumentType.documentTypeHTML))
                new WebViewFragment(false, document.getDescription(), true, document.getTitle()).show(adapter.fragmentManager, "WebView Fragment");
            else {
                if (DocumentDownloader.getInstance().isCached(document.getDownloadLink())) {
                    File file = TavIrAppHelper.downloadFile(document.getDownloadLink());
                    TavIrAppHelper.openPdfFile(adapter.activity, file);
                } else {
                    // The progress dialog appears only for an uncached PDF, and it stays open
                    // until the download path closes it.
                    if (adapter.activity != null)
                        adapter.progressDialog.show();
                    TavIrAppHelper.updateOfflineDocument(document, true);
                }
            }
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException here means no app can open the PDF, so the user is
            // prompted to install one.
            new InformationDialogFragment(adapter.activity, adapter.activity.getString(R.string.errortitle), adapter.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null).show(adapter.fragmentManager, "Information Fragment");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
