/*
 * Handles taps on the dividend policy download button, using DividendPolicyFragment's static page,
 * document and activity. A cached file is opened as a PDF; otherwise the document is passed to
 * updateOfflineDocument. If no activity can open the PDF, an information dialog asks the user to
 * get a PDF reader. Any other exception is only printed.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class DividendPolicyDownloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view)
        {
			try
			{
				
				// Reads static fields, so DividendPolicyFragment.onCreateView must have run. The
				// button is visible only when policyPage has a document file.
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
				// The dialog is attached through the owning fragment's manager, while the static
				// activity supplies the context and strings.
				downloadPDFReader.show(policyFragment.getFragmentManager(), "Information Fragment");
				
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
        }
        
        final DividendPolicyFragment policyFragment;

        DividendPolicyDownloadClickListener(DividendPolicyFragment dividendPolicyFragment)
        {
          policyFragment = dividendPolicyFragment;
        }
}
