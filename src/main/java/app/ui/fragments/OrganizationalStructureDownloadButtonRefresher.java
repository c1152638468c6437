/*
 * Refreshes OrganizationalStructureFragment's download button when its static page exists and
 * names a document file; otherwise it does nothing.
 */
package app.ui.fragments;

final class OrganizationalStructureDownloadButtonRefresher implements Runnable {
    @Override
    public void run() {
        if(OrganizationalStructureFragment.staticPage != null && OrganizationalStructureFragment.staticPage.getDocumentFile() != null)
            OrganizationalStructureFragment.refreshDownloadButton(OrganizationalStructureFragment.staticPage);
    }
}
