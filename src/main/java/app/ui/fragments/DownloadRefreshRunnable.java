package app.ui.fragments;

/**
 * Refreshes the committees download button state, skipping when no page or document file is
 * loaded.
 */
final class DownloadRefreshRunnable implements Runnable {
    DownloadRefreshRunnable() {
    }

    public void run() {
        if (CommitteesFragment.page != null) {
            if (CommitteesFragment.page.getDocumentFile() != null) CommitteesFragment.updateDownloadButton(CommitteesFragment.page);
        }
    }
}
