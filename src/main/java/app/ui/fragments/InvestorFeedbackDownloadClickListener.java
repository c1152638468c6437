/*
 * Handles the investor feedback page's document button: if the selected page's document file is
 * cached, it is opened as a PDF in the host activity; otherwise the fragment's static download
 * document is passed to updateOfflineDocument with true. Only static fields of
 * InvestorFeedbackFragment are read, so they must be set before the first click.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class InvestorFeedbackDownloadClickListener implements View.OnClickListener {
    final InvestorFeedbackFragment fragment;

    InvestorFeedbackDownloadClickListener(InvestorFeedbackFragment investorFeedbackFragment) {
        this.fragment = investorFeedbackFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            if (DocumentDownloader.getInstance().isCached(InvestorFeedbackFragment.selectedPage.getDocumentFile())) {
                File fileWithDate = TavIrAppHelper.getCachedFile(InvestorFeedbackFragment.selectedPage.getDocumentFile());
                TavIrAppHelper.openPdfFile(InvestorFeedbackFragment.hostActivity, fileWithDate);

            } else {
                TavIrAppHelper.updateOfflineDocument(InvestorFeedbackFragment.downloadDocument, true);
            }
        } catch (ActivityNotFoundException e) {
            new InformationDialogFragment(InvestorFeedbackFragment.hostActivity, InvestorFeedbackFragment.hostActivity.getString(R.string.errortitle), InvestorFeedbackFragment.hostActivity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null).show(fragment.getFragmentManager(), "Information Fragment");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
