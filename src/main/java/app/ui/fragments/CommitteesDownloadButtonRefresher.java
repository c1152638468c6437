/*
 * Runnable, posted by CommitteesFragment.refreshDownloadButton, that relabels the download button
 * only when a page with a document file is loaded.
 */
package app.ui.fragments;

final class CommitteesDownloadButtonRefresher implements Runnable {
    CommitteesDownloadButtonRefresher() {
    }

    public void run() {
        if (CommitteesFragment.page != null) {
            if (CommitteesFragment.page.getDocumentFile() != null) CommitteesFragment.updateDownloadButton(CommitteesFragment.page);
        }
    }
}
