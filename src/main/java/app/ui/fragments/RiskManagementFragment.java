/*
 * Shows the risk-management static page: its title, an optional subtitle, the HTML description in
 * a JavaScript-enabled WebView, and a download button when the page has a document file. The page,
 * activity, document and button are kept in static fields. This lets the static
 * updateDownloadButton and refreshOnUiThread update the button without an instance. The touch
 * positions are public static, where RiskManagementImageTouchListener, attached to the WebView,
 * can reach them.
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

// Risk management page; the slug is "risk-yonetimi" in Turkish
// and "risk-management" otherwise
public class RiskManagementFragment extends BaseFragment {

	private TAVIRApplication app;

	static StaticPage riskPage;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_board_committees,
				container, false);
		app = (TAVIRApplication) getActivity()
				.getApplication();
		activity = getActivity();
		riskPage = TavIrAppHelper
				.getStaticPageBySlug(TavIrAppHelper
						.getLanguage().equals("TR") ? "risk-yonetimi"
						: "risk-management");

		TextView headerTitle = view
				.findViewById(R.id.headerTitleTextView);
		TextView downloadTitle = view
				.findViewById(R.id.downloadTitleTextView);
		downloadButton = view
				.findViewById(R.id.downloadDocumentButton);
		WebView contentWebView = view
				.findViewById(R.id.contentWebView);

		imageViewerFragment = new ImageViewerFragment();

		// The header falls back to an empty string when the page or its title is null.
		headerTitle.setText((riskPage != null && riskPage.getTitle() != null ? riskPage
				.getTitle() : ""));
		KapDisclosureAdapter.selectedDocument = null;

		if (riskPage != null
				&& riskPage.getDocumentFile() != null) {
			downloadButton.setVisibility(View.VISIBLE);
			// Assigned before updateDownloadButton runs, since that method checks this document
			// with isDocumentOffline.
			downloadDocument = new Document();
			downloadDocument.setDownloadLink(riskPage.getDocumentFile());
			RiskManagementFragment.updateDownloadButton(riskPage);

		} else {
			downloadButton.setVisibility(View.GONE);
		}
		if (riskPage != null
				&& riskPage.getSubtitle() != null) {
			downloadTitle.setVisibility(View.VISIBLE);
			downloadTitle.setText(riskPage.getSubtitle());
		} else {
			downloadTitle.setVisibility(View.GONE);
		}
		contentWebView.getSettings()

				.setJavaScriptEnabled(true);
		// The description is loaded as an HTML string with a null base URL; a null page or
		// description loads an empty page.
		contentWebView.loadDataWithBaseURL(
				null,
				(riskPage != null && riskPage.getDescription() != null ? riskPage
						.getDescription().toString() : ""), "text/html",
				"utf-8", null);
		contentWebView.setVisibility(View.VISIBLE);
		contentWebView
				.setOnTouchListener(new RiskManagementImageTouchListener(this));
		downloadButton.setOnClickListener(new RiskManagementDownloadClickListener(this));
		return view;
	}

	static Activity activity;
	public static float touchUpY, touchDownY;
	static Document downloadDocument;
	public ImageViewerFragment imageViewerFragment = null;
	private static TextView downloadButton;

	/**
	 * Three states: a cached file gives "read" with the PDF icon, an offline document gives "down"
	 * with the download icon, and anything else gives "save" with the PDF icon. Uses the static
	 * button and activity from the latest onCreateView.
	 */
	private static void updateDownloadButton(StaticPage page) {
		if (DocumentDownloader.getInstance().isCached(
				page.getDocumentFile())) {
			downloadButton.setText(RiskManagementFragment.activity
					.getString(R.string.read));
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.pdf_icon, 0);
		} else if (TavIrAppHelper.isDocumentOffline(downloadDocument)) {
			downloadButton.setText(RiskManagementFragment.activity
					.getString(R.string.down));
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_download, 0);
		} else {

			downloadButton.setText(RiskManagementFragment.activity
					.getString(R.string.save));

			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.pdf_icon, 0);
		}
	}

	/**
	 * Posts a button refresh to the current activity's UI thread; it is skipped when there is no
	 * current activity or the page has no document file.
	 */
	public static void refreshOnUiThread() {
		if (TavIrAppHelper.currentActivity != null) {
			TavIrAppHelper.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (riskPage != null
							&& riskPage.getDocumentFile() != null) {
						updateDownloadButton(riskPage);
					}
				}
			});
		}
	}
}
