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

	PdfOpenClickListener(StaticPageFragment2 staticpagefragment2) {
		fragment = staticpagefragment2;
	}

	public void onClick(View view) {
		try {
			if (DocumentDownloader.getInstance().isCached(StaticPageFragment2.page.getDocumentFile())) {
				File pdfFile = TavIrAppHelper.getCachedFile(StaticPageFragment2.page.getDocumentFile());
				TavIrAppHelper.openPdfFile(StaticPageFragment2.activity, pdfFile);
			} else {
				TavIrAppHelper.updateOfflineDocument(StaticPageFragment2.document, true);
			}
		}catch (ActivityNotFoundException activityie){
			InformationDialogFragment informationdialogfragment = new InformationDialogFragment(
					StaticPageFragment2.activity,
					StaticPageFragment2.activity.getString(R.string.errortitle),
					StaticPageFragment2.activity.getString(R.string.youmustdownloadadobepdfreader),
					true,
					"downloadPDF",
					null);
			informationdialogfragment.a(fragment.r(), "Information Fragment");
			activityie.printStackTrace();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	final StaticPageFragment2 fragment;
}
