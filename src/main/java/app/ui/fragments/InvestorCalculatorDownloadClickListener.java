/*
 * Handles the calculator's download tap. If the current page's document file is cached, it opens
 * that file as a PDF through the helper; otherwise it asks the helper to update the offline
 * document. All inputs are read from static fields of the calculator fragment.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class InvestorCalculatorDownloadClickListener implements View.OnClickListener
{
	final InvestorCalculatorFragment owner;
	
	InvestorCalculatorDownloadClickListener(InvestorCalculatorFragment owner)
	{
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {

        try
		{
	        if(DocumentDownloader.getInstance().isCached(InvestorCalculatorFragment.currentPage.getDocumentFile()))
	        {
				File downloadedFile = TavIrAppHelper.getCachedFile(InvestorCalculatorFragment.currentPage.getDocumentFile());

	            TavIrAppHelper.openPdfFile( InvestorCalculatorFragment.activity, downloadedFile);
	        }
	        else
				TavIrAppHelper.updateOfflineDocument(InvestorCalculatorFragment.document,true);

	    }
		catch (ActivityNotFoundException e) {
			// Opening a PDF with no viewer installed throws ActivityNotFoundException, so this
			// dialog offers a PDF download through the downloadPDF action, with no link view.
			InformationDialogFragment adobePdfReaderDialog = new InformationDialogFragment(InvestorCalculatorFragment.activity,
					InvestorCalculatorFragment.activity.getString(R.string.errortitle),
					InvestorCalculatorFragment.activity.getString(R.string.youmustdownloadadobepdfreader),
					true,"downloadPDF",null);
			adobePdfReaderDialog.show(this.owner.getFragmentManager(), "Information Fragment");

			e.printStackTrace();

		}
		catch (Exception e) {
			// Any other exception is only printed, so nothing visible happens.
			e.printStackTrace();
		}
    }
}
