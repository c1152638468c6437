package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

/**
 * Opens the page's PDF if it is cached; otherwise it queues the download.
 */
class PdfOpenClickListener implements android.view.View.OnClickListener {

	PdfOpenClickListener(ExpectationsFragment staticpagefragment2) {
		fragment = staticpagefragment2;
	}

	public void onClick(View view) {
		try {
			if (DocumentDownloader.getInstance().isCached(ExpectationsFragment.page.getDocumentFile())) {
				File pdfFile = TavIrAppHelper.downloadFile(ExpectationsFragment.page.getDocumentFile());
				TavIrAppHelper.openPdfFile(ExpectationsFragment.activity, pdfFile);
			} else {
				TavIrAppHelper.updateOfflineDocument(ExpectationsFragment.document, true);
			}
		}catch (ActivityNotFoundException activityie){
			InformationDialogFragment informationdialogfragment = new InformationDialogFragment(
					ExpectationsFragment.activity,
					ExpectationsFragment.activity.getString(R.string.errortitle),
					ExpectationsFragment.activity.getString(R.string.youmustdownloadadobepdfreader),
					true,
					"downloadPDF",
					null);
			informationdialogfragment.show(fragment.getFragmentManager(), "Information Fragment");
			activityie.printStackTrace();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	final ExpectationsFragment fragment;
}
