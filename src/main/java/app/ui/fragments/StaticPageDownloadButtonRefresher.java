/*
 * Runnable that refreshes the static page's download button, but only while a page with a document
 * file is loaded.
 */
package app.ui.fragments;

final class StaticPageDownloadButtonRefresher implements Runnable {
    public void run() {
        if (StaticPageFragment.currentPage != null) {
            if(StaticPageFragment.currentPage.getDocumentFile() != null) {
                // Refresh document downloader button
                StaticPageFragment.updateDownloadButton(StaticPageFragment.currentPage);
            }
        }
        // It touches shared static views and reads the cache, so refreshPage posts it to the UI
        // thread.
        return;
    }

}
