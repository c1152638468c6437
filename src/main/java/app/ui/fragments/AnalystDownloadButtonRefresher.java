/*
 * Refreshes the analyst page's download button, skipping the update when no page or document file
 * is loaded.
 */
package app.ui.fragments;

final class AnalystDownloadButtonRefresher implements Runnable {
   AnalystDownloadButtonRefresher() {
   }

   public void run() {
      if(AnalystFragment.page != null && AnalystFragment.page.getDocumentFile() != null) {
         AnalystFragment.updateDownloadButton(AnalystFragment.page);
      }

   }
}
