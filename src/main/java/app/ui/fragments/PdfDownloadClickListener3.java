package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

/**
 * Opens the cached policy PDF, or marks the document for offline download when the file is not
 * cached yet.
 */
class PdfDownloadClickListener3 implements View.OnClickListener {
        @Override
        public void onClick(View view1)
        {
			try
			{
				
				if (DocumentDownloader.getInstance().isCached(DividendPolicyFragment.policyPage.getDocumentFile())) {
					File file = TavIrAppHelper.getCachedFile(DividendPolicyFragment.policyPage.getDocumentFile());
					TavIrAppHelper.openPdfFile(DividendPolicyFragment.activity, file);
				} else {
					TavIrAppHelper.updateOfflineDocument(DividendPolicyFragment.downloadDocument, true);
				}
			}
			catch (ActivityNotFoundException e)
			{
				InformationDialogFragment downloadPDFReader
                    = new InformationDialogFragment(DividendPolicyFragment.activity,
                                                    DividendPolicyFragment.activity.getString(R.string.errortitle),
                                                    DividendPolicyFragment.activity
									.getString(R.string.youmustdownloadadobepdfreader), true,
                                                    "downloadPDF", null);
				downloadPDFReader.a(policyFragment.r(), "Information Fragment");
				
				e.printStackTrace();
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}
        }
        
        final DividendPolicyFragment policyFragment;

        PdfDownloadClickListener3(DividendPolicyFragment paramArticlesFragment2)
        {
          policyFragment = paramArticlesFragment2;
        }
}
