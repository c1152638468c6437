/*
 * Handles a tap on the analyst download button: it opens the cached PDF when one exists, otherwise
 * starts fetching it, and explains the problem when no PDF viewer is installed.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.io.File;

class AnalystDownloadClickListener implements View.OnClickListener {
   final AnalystFragment fragment;
   
   AnalystDownloadClickListener(AnalystFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      try {
         // Reads the shared static page, so AnalystFragment must have set page, activity and
         // document before a tap arrives.
         if(DocumentDownloader.getInstance().isCached(AnalystFragment.page.getDocumentFile())) {
            File file = TavIrAppHelper.getCachedFile(AnalystFragment.page.getDocumentFile());
            TavIrAppHelper.openPdfFile(AnalystFragment.activity, file);
         } else {
            // Not cached: the document goes to the offline updater instead of being opened.
            TavIrAppHelper.updateOfflineDocument(AnalystFragment.document, true);
         }
      } catch (ActivityNotFoundException e) {
         // No installed app could handle the open request, so the user is told to install a PDF
         // reader.
         String title = AnalystFragment.activity.getString(R.string.errortitle);
         String message = AnalystFragment.activity.getString(R.string.youmustdownloadadobepdfreader);
         InformationDialogFragment dialog = new InformationDialogFragment(AnalystFragment.activity, title, message, true, "downloadPDF", null);
         dialog.show(this.fragment.getFragmentManager(), "Information Fragment");
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
