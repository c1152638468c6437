/*
 * Opens or fetches the Expectations PDF on click. If the file for ExpectationsFragment.page is
 * cached, it is opened through TavIrAppHelper using the fragment's static activity. Otherwise
 * TavIrAppHelper.updateOfflineDocument is given the static document, with true as its second
 * argument.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class ExpectationsDownloadClickListener implements android.view.View.OnClickListener {

	ExpectationsDownloadClickListener(ExpectationsFragment expectationsFragment) {
		fragment = expectationsFragment;
	}

	public void onClick(View view) {
		try {
			if (DocumentDownloader.getInstance().isCached(ExpectationsFragment.page.getDocumentFile())) {
				File pdfFile = TavIrAppHelper.getCachedFile(ExpectationsFragment.page.getDocumentFile());
				TavIrAppHelper.openPdfFile(ExpectationsFragment.activity, pdfFile);
			} else {
				TavIrAppHelper.updateOfflineDocument(ExpectationsFragment.document, true);
			}
		}catch (ActivityNotFoundException e){
			// Reached when no app can open the PDF, so an error dialog asking for a PDF reader is
			// shown instead. Any other exception is only printed.
			InformationDialogFragment dialog = new InformationDialogFragment(
					ExpectationsFragment.activity,
					ExpectationsFragment.activity.getString(R.string.errortitle),
					ExpectationsFragment.activity.getString(R.string.youmustdownloadadobepdfreader),
					true,
					"downloadPDF",
					null);
			dialog.show(fragment.getFragmentManager(), "Information Fragment");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final ExpectationsFragment fragment;
}
