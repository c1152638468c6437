package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class PdfDownloadListener implements View.OnClickListener {
    final BoardCommitteesFragment fragment;
    PdfDownloadListener(BoardCommitteesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
            // A cached file opens at once. Otherwise the document is queued for offline download.
            // Uses the BoardCommitteesFragment static page, document and activity.
            try {
                if (DocumentDownloader.getInstance().isCached(BoardCommitteesFragment.staticPage.getDocumentFile()))
                {
                    File file = TavIrAppHelper.getCachedFile(BoardCommitteesFragment.staticPage.getDocumentFile());
                    TavIrAppHelper.openPdfFile(BoardCommitteesFragment.activity, file);
                } else
                {
                    TavIrAppHelper.updateOfflineDocument(BoardCommitteesFragment.document, true);
                }
            } catch (ActivityNotFoundException e) {
                InformationDialogFragment idf = new InformationDialogFragment(BoardCommitteesFragment.activity, BoardCommitteesFragment.activity.getString(R.string.errortitle), BoardCommitteesFragment.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null);
                idf.a(fragment.r(), "Information Fragment");
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
