/*
 * Shows the investment calculator static page with its title, an optional subtitle, an HTML body
 * in a WebView, and a download button when the page has a document file. Page, activity, document
 * and button are static fields. That lets refreshOnUiThread, which needs no instance, update the
 * button of the most recently created view. updateDownloadButton picks one of three button states
 * from the document cache and the offline marks.
 */
package app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.StaticPage;

import app.ui.adapters.KapDisclosureAdapter;

// Investment calculator page; the slug is "yatirimci-hesaplayici" in Turkish
// and "investment-calculator" otherwise
public class InvestorCalculatorFragment extends BaseFragment {

	private TAVIRApplication app;

	static StaticPage currentPage;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_board_committees,
				container, false);
		app = (TAVIRApplication) getActivity()
				.getApplication();
		activity = getActivity();
		currentPage = TavIrAppHelper
				.getStaticPageBySlug(TavIrAppHelper
						.getLanguage().equals("TR") ? "yatirimci-hesaplayici"
						: "investment-calculator");

		TextView headerTitle = view
				.findViewById(R.id.headerTitleTextView);
		TextView downloadTitle = view
				.findViewById(R.id.downloadTitleTextView);
		downloadButton = view
				.findViewById(R.id.downloadDocumentButton);
		WebView contentWebView = view
				.findViewById(R.id.contentWebView);

		headerTitle.setText((currentPage != null && currentPage.getTitle() != null ? currentPage
				.getTitle() : ""));
		KapDisclosureAdapter.selectedDocument = null;

		// document is built only here, and it must be set before updateDownloadButton reads it for
		// the offline check.
		if (currentPage != null
				&& currentPage.getDocumentFile() != null) {
			downloadButton.setVisibility(View.VISIBLE);
			document = new Document();
			document.setDownloadLink(currentPage.getDocumentFile());
			InvestorCalculatorFragment.updateDownloadButton(currentPage);

		} else {
			downloadButton.setVisibility(View.GONE);
		}
		if (currentPage != null
				&& currentPage.getSubtitle() != null) {
			downloadTitle.setVisibility(View.VISIBLE);
			downloadTitle.setText(currentPage.getSubtitle());
		} else {
			downloadTitle.setVisibility(View.GONE);
		}
		contentWebView.getSettings()

				.setJavaScriptEnabled(true);
		// With a null base URL, the description loads as inline HTML. A missing page or missing
		// description loads an empty string instead.
		contentWebView.loadDataWithBaseURL(
				null,
				(currentPage != null && currentPage.getDescription() != null ? currentPage
						.getDescription().toString() : ""), "text/html",
				"utf-8", null);
		contentWebView.setVisibility(View.VISIBLE);
		downloadButton.setOnClickListener(new InvestorCalculatorDownloadClickListener(this));
		return view;
	}

	static Activity activity;
	static Document document;
	private static TextView downloadButton;

	/**
	 * A cached file shows the read label with the PDF icon. A file that is not cached but is
	 * marked offline shows the down label with the download icon. Anything else shows the save
	 * label with the PDF icon. The cache check runs first, so a cached file shows read even if it
	 * is also marked offline.
	 */
	private static void updateDownloadButton(StaticPage page) {
		if (DocumentDownloader.getInstance().isCached(
				page.getDocumentFile())) {
			downloadButton.setText(InvestorCalculatorFragment.activity
					.getString(R.string.read));
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.pdf_icon, 0);
		} else if (TavIrAppHelper.isDocumentOffline(document)) {
			downloadButton.setText(InvestorCalculatorFragment.activity
					.getString(R.string.down));
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_download, 0);
		} else {

			downloadButton.setText(InvestorCalculatorFragment.activity
					.getString(R.string.save));

			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.pdf_icon, 0);
		}
	}

	/**
	 * Posts the update to the current activity's UI thread, because the button may only be changed
	 * there; when no activity is current, nothing happens.
	 */
	public static void refreshOnUiThread() {
		if (TavIrAppHelper.currentActivity != null) {
			TavIrAppHelper.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Checked again on the UI thread: with no page or no file the button was
					// hidden at creation and is left as it is.
					if (currentPage != null
							&& currentPage.getDocumentFile() != null) {
						updateDownloadButton(currentPage);
					}
				}
			});
		}
	}
}
