package app.ui.fragments;

import com.brirovel.ir.models.StaticPage;

/**
 * Refreshes the analyst page's download button only when the page has a document file; meant to
 * run on the UI thread.
 */
final class DocumentPreviewRunnable implements Runnable {
   DocumentPreviewRunnable() {
   }

   public void run() {
      if(AnalystFragment.page != null && AnalystFragment.page.getDocumentFile() != null) {
         StaticPage page = AnalystFragment.page;
         AnalystFragment.updateDownloadButton(page);
      }

   }
}
