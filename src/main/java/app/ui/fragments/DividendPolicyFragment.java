/*
 * Shows the dividend policy static page. onCreateView picks the page by language, fills the
 * header, an optional subtitle and the HTML body, and shows a download button only when the page
 * has a document file. The page, download Document, button and activity live in static fields
 * shared with DividendPolicyDownloadClickListener, so each onCreateView overwrites them for every
 * reader. scheduleDownloadButtonUpdate lets code outside the fragment refresh the button from any
 * thread by posting updateDownloadButton to the current activity's UI thread. The touch listener
 * writes touchDownY and touchUpY and uses imageViewerFragment through package-private fields.
 */
package app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.adapters.KapDisclosureAdapter;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.StaticPage;

public class DividendPolicyFragment extends BaseFragment {
	private TAVIRApplication application;
	/**
	 * Static so the static update methods can restyle the button without a fragment instance.
	 */
	private static TextView downloadButton;
	/**
	 * Read by the download click listener and by scheduleDownloadButtonUpdate; it may be null when
	 * the slug lookup finds nothing.
	 */
	static StaticPage policyPage;
	static Document downloadDocument;
	static Activity activity;
	ImageViewerFragment imageViewerFragment = null;
	/**
	 * Finger Y positions on the web view, written by DividendPolicyImageTouchListener to tell a
	 * tap from a scroll.
	 */
	float touchUpY =0;
	float touchDownY =0;
		@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		View rootView = layoutInflater.inflate(R.layout.fragment_board_committees, viewGroup, false);

		application = (TAVIRApplication) getActivity()
				.getApplication();
		 activity = getActivity();
		 // Any language other than "TR" uses the English slug.
		 if(TavIrAppHelper.getLanguage().equals("TR")){
			 policyPage= TavIrAppHelper.getStaticPageBySlug("kar-dagitim-politikasi");
		 }else{
			 policyPage= TavIrAppHelper.getStaticPageBySlug("dividend-policy");
		 }
		 
		TextView headerTitleTextView = rootView
				.findViewById(R.id.headerTitleTextView);
		TextView subTitleTextView = rootView.findViewById(R.id.downloadTitleTextView);
		downloadButton =  rootView.findViewById(R.id.downloadDocumentButton);
		WebView contentWebView = rootView.findViewById(R.id.contentWebView);
		
		imageViewerFragment = new ImageViewerFragment();
		headerTitleTextView.setText(policyPage!=null && policyPage.getTitle()!=null ?policyPage.getTitle() :"" );

		if(policyPage!=null && policyPage.getDocumentFile()!=null){
			downloadButton.setVisibility(View.VISIBLE);
			// The Document wrapper lets isDocumentOffline and updateOfflineDocument work on the
			// page's file link. It is assigned before updateDownloadButton, which reads it.
			downloadDocument = new Document();
			downloadDocument.setDownloadLink(policyPage.getDocumentFile());
			updateDownloadButton(policyPage);
		}else downloadButton.setVisibility(View.GONE);
		  

		if(policyPage!=null && policyPage.getSubtitle()!=null){
			subTitleTextView.setVisibility(View.VISIBLE);
			subTitleTextView.setText(policyPage.getSubtitle());
		}else subTitleTextView.setVisibility(View.GONE);

		KapDisclosureAdapter.selectedDocument = null;
		contentWebView.getSettings().setJavaScriptEnabled(true);
		// An empty string is loaded when the page or its description is missing.
		contentWebView.loadDataWithBaseURL(null, policyPage!=null && policyPage.getDescription()!=null?policyPage.getDescription().toString() : "", "text/html", "utf-8", null);
		contentWebView.setVisibility(View.VISIBLE);
		contentWebView.setOnTouchListener(new DividendPolicyImageTouchListener(this));
		downloadButton.setOnClickListener(new DividendPolicyDownloadClickListener(this));

		return rootView;
	}

	/**
	 * Does nothing when no current activity is set. The posted runnable checks policyPage again
	 * when it runs, because the static field can change between posting and running.
	 */
	public static void scheduleDownloadButtonUpdate() {
		if(TavIrAppHelper.currentActivity!=null)
			TavIrAppHelper.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (policyPage != null && policyPage.getDocumentFile() != null) {
						updateDownloadButton(policyPage);
					}
				}
			});
	}
	/**
	 * Label and icon follow a priority: a cached file gives read with the PDF icon; otherwise a
	 * document marked offline gives down with the download icon; otherwise save with the PDF icon.
	 * If the file becomes cached, the next call switches save to read.
	 */
	private static void updateDownloadButton(StaticPage article) {
		if (article.getDocumentFile() != null) {
			boolean isCached = DocumentDownloader.getInstance().isCached(article.getDocumentFile());
			String buttonTitle;
			int drawableId = R.drawable.pdf_icon;
			if (isCached) {
				buttonTitle = activity.getString(R.string.read);
				drawableId = R.drawable.pdf_icon;
			}else if(TavIrAppHelper.isDocumentOffline(downloadDocument)){
				buttonTitle = activity.getString(R.string.down);
				drawableId = R.drawable.icon_download;
			}else{
				buttonTitle = activity.getString(R.string.save);
				drawableId = R.drawable.pdf_icon;
			}
			downloadButton.setText(buttonTitle);
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
		}
	}
	
}
