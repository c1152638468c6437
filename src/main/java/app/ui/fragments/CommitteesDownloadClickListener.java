/*
 * Handles taps on the committees download button. When the page's document file is cached, it
 * opens the cached copy as a PDF in the activity stored by CommitteesFragment. Otherwise it passes
 * the Document built in onCreateView to the helper's offline update. It reads only the static
 * page, document and activity that onCreateView sets.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class CommitteesDownloadClickListener implements View.OnClickListener {
    final CommitteesFragment fragment;

    CommitteesDownloadClickListener(CommitteesFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        try {
            if (DocumentDownloader.getInstance().isCached(CommitteesFragment.page.getDocumentFile())) {
                File file = TavIrAppHelper.getCachedFile(CommitteesFragment.page.getDocumentFile());
                TavIrAppHelper.openPdfFile(CommitteesFragment.activity, file);
            } else {
                TavIrAppHelper.updateOfflineDocument(CommitteesFragment.document, true);
            }
        } catch (ActivityNotFoundException activityExp) {
            new InformationDialogFragment(CommitteesFragment.activity, CommitteesFragment.activity.getString(R.string.errortitle),
                    CommitteesFragment.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null).show(this.fragment.getFragmentManager(),
                    "Information Fragment");
            activityExp.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
