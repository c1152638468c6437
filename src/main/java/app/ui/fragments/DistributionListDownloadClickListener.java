/*
 * Handles a tap on the distribution list's document button. A cached PDF for
 * DistributionListFragment's static page is opened; otherwise the static document is passed to
 * updateOfflineDocument with true. All data comes from DistributionListFragment's static fields,
 * and the held fragment supplies only the fragment manager.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class DistributionListDownloadClickListener implements View.OnClickListener {
    final DistributionListFragment fragment;
    DistributionListDownloadClickListener(DistributionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
            try {
                if (DocumentDownloader.getInstance().isCached(DistributionListFragment.staticPage.getDocumentFile()))
                {
                    File file = TavIrAppHelper.getCachedFile(DistributionListFragment.staticPage.getDocumentFile());
                    TavIrAppHelper.openPdfFile(DistributionListFragment.activity, file);
                } else
                {
                    TavIrAppHelper.updateOfflineDocument(DistributionListFragment.document, true);
                }
            } catch (ActivityNotFoundException e) {
                // Raised when no installed app can open the PDF; the dialog then asks the user to
                // get a PDF reader. Any other exception is only printed.
                InformationDialogFragment idf = new InformationDialogFragment(DistributionListFragment.activity, DistributionListFragment.activity.getString(R.string.errortitle), DistributionListFragment.activity.getString(R.string.youmustdownloadadobepdfreader), true, "downloadPDF", null);
                idf.show(fragment.getFragmentManager(), "Information Fragment");
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
