/*
 * Handles the risk management page's document button: if the risk page's document file is cached,
 * it is opened as a PDF in the stored activity; otherwise the fragment's static download document
 * goes to updateOfflineDocument with true. Only static fields of RiskManagementFragment are read,
 * so they must be set before the first click.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class RiskManagementDownloadClickListener implements View.OnClickListener {
    final RiskManagementFragment fragment;

    RiskManagementDownloadClickListener(RiskManagementFragment riskManagementFragment) {
        this.fragment = riskManagementFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            if (DocumentDownloader.getInstance().isCached(RiskManagementFragment.riskPage.getDocumentFile())) {
                File fileWithDate = TavIrAppHelper.getCachedFile(RiskManagementFragment.riskPage.getDocumentFile());
                TavIrAppHelper.openPdfFile(RiskManagementFragment.activity, fileWithDate);

            } else {
                TavIrAppHelper.updateOfflineDocument(RiskManagementFragment.downloadDocument, true);
            }
        } catch (ActivityNotFoundException e) {
            new InformationDialogFragment(RiskManagementFragment.activity, RiskManagementFragment.activity.getString(R.string.errortitle), RiskManagementFragment.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null).show(fragment.getFragmentManager(), "Information Fragment");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
