/*
 * Opens a disclosure document when its row is tapped. HTML documents are shown in a
 * WebViewFragment. Other documents open from the local cache when present; otherwise a download
 * starts while the adapter's progress dialog shows. The document is stored in the adapter's static
 * selectedDocument so KapDisclosureAdapter.openSelectedDocument can open it later.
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

class DisclosureOpenClickListener implements View.OnClickListener {

    final KapDisclosureAdapter adapter;

    final Document document;

    DisclosureOpenClickListener(KapDisclosureAdapter adapter, Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public void onClick(View view) {
        try {
            adapter.selectedDocument = document;
            if (adapter.selectedDocument.getDocumentType().equals(DocumentType.documentTypeHTML))
                new WebViewFragment(false, document.getDescription(), true, document.getTitle()).show(adapter.fragmentManager, "WebView Fragment");
            else {
                if (DocumentDownloader.getInstance().isCached(document.getDownloadLink())) {
                    File file = TavIrAppHelper.getCachedFile(document.getDownloadLink());
                    TavIrAppHelper.openPdfFile(adapter.activity, file);
                } else {
                    // The progress dialog was built from the adapter's activity, so it is shown
                    // only when that activity is set.
                    if (adapter.activity != null)
                        adapter.progressDialog.show();
                    TavIrAppHelper.updateOfflineDocument(document, true);
                }
            }
        } catch (ActivityNotFoundException e) {
            new InformationDialogFragment(adapter.activity, adapter.activity.getString(R.string.errortitle), adapter.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null).show(adapter.fragmentManager, "Information Fragment");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
