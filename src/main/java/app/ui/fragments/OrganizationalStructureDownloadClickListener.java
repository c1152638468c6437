/*
 * Click handler for the organizational structure document button. It holds the fragment only so
 * that an error dialog can be shown through the fragment's manager.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class OrganizationalStructureDownloadClickListener implements View.OnClickListener {
    final OrganizationalStructureFragment fragment;
    OrganizationalStructureDownloadClickListener(OrganizationalStructureFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
            // A cached file opens at once. Otherwise the document is queued for offline download.
            // Uses the OrganizationalStructureFragment static page, document and activity.
            try {
                // A null static page makes this line throw. The general catch below prints the
                // exception, and the tap has no other effect.
                if (DocumentDownloader.getInstance().isCached(OrganizationalStructureFragment.staticPage.getDocumentFile()))
                {
                    File file = TavIrAppHelper.getCachedFile(OrganizationalStructureFragment.staticPage.getDocumentFile());
                    TavIrAppHelper.openPdfFile(OrganizationalStructureFragment.activity, file);
                } else
                {
                    TavIrAppHelper.updateOfflineDocument(OrganizationalStructureFragment.document, true);
                }
            } catch (ActivityNotFoundException e) {
                // Raised when no installed app can open the PDF. The dialog texts come from the
                // static activity's resources, and the dialog gets the flag true and the key
                // "downloadPDF".
                InformationDialogFragment idf = new InformationDialogFragment(OrganizationalStructureFragment.activity, OrganizationalStructureFragment.activity.getString(R.string.errortitle), OrganizationalStructureFragment.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null);
                idf.show(fragment.getFragmentManager(), "Information Fragment");
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
