/*
 * Updates the company overview download button, but only when a current page with a document file
 * is set.
 */
package app.ui.fragments;

final class CompanyOverviewDownloadButtonRefresher implements Runnable
{
	@Override
	public void run() 
	{
		if(CompanyOverviewFragment.currentPage != null && CompanyOverviewFragment.currentPage.getDocumentFile() != null) 
			CompanyOverviewFragment.updateDownloadButton(CompanyOverviewFragment.currentPage);
	}
}
