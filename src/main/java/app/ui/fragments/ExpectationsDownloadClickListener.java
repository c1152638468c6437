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
class ExpectationsDownloadClickListener implements android.view.View.OnClickListener {

	ExpectationsDownloadClickListener(StaticPageFragment2 expectationsFragment) {
		fragment = expectationsFragment;
	}

	public void onClick(View view) {
		try {
			if (DocumentDownloader.getInstance().isCached(StaticPageFragment2.page.getDocumentFile())) {
				File pdfFile = TavIrAppHelper.downloadFile(StaticPageFragment2.page.getDocumentFile());
				TavIrAppHelper.openPdfFile(StaticPageFragment2.activity, pdfFile);
			} else {
				TavIrAppHelper.updateOfflineDocument(StaticPageFragment2.document, true);
			}
		}catch (ActivityNotFoundException e){
			InformationDialogFragment dialog = new InformationDialogFragment(
					StaticPageFragment2.activity,
					StaticPageFragment2.activity.getString(R.string.errortitle),
					StaticPageFragment2.activity.getString(R.string.youmustdownloadadobepdfreader),
					true,
					"downloadPDF",
					null);
			dialog.a(fragment.r(), "Information Fragment");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final StaticPageFragment2 fragment;
}
