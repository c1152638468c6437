/*
 * Shows the dividend history static page. onCreateView picks the page by language and fills the
 * header, an optional subtitle and the HTML body. It shows a download button only when the page
 * has a document file. The page, the download Document, the button and the activity live in static
 * fields, so each onCreateView overwrites them for every reader. The touch and click listeners are
 * built with this fragment, and updateDownloadButton needs activity, downloadButton and
 * downloadDocument assigned first, which onCreateView does before calling it.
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

public class DividendHistoryFragment extends BaseFragment {
	private TAVIRApplication application;
	/**
	 * Static so the static updateDownloadButton can restyle it; each onCreateView replaces it with
	 * the newly inflated button.
	 */
	private static TextView downloadButton;
    /**
     * May be null when the slug lookup finds nothing; every use in onCreateView guards against
     * that.
     */
    static StaticPage historyPage;
 	static Document downloadDocument;

	static Activity activity;
	ImageViewerFragment imageViewerFragment = null;
	float touchUpY =0;
	float touchDownY =0;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		View rootView = layoutInflater.inflate(R.layout.fragment_board_committees, viewGroup, false);

		application = (TAVIRApplication) getActivity()
				.getApplication();
		 activity = getActivity();
		 // Any language other than "TR" falls back to the English slug.
		 if(TavIrAppHelper.getLanguage().equals("TR")){
			 historyPage= TavIrAppHelper.getStaticPageBySlug("temettu-verileri");
			
		 }else{
			 historyPage= TavIrAppHelper.getStaticPageBySlug("dividend-history");
		 }
		 
		TextView headerTitleTextView = rootView
				.findViewById(R.id.headerTitleTextView);
		TextView subTitleTextView = rootView.findViewById(R.id.downloadTitleTextView);
		downloadButton =  rootView.findViewById(R.id.downloadDocumentButton);
		
		WebView contentWebView = rootView.findViewById(R.id.contentWebView);
		imageViewerFragment = new ImageViewerFragment();

		headerTitleTextView.setText(historyPage!=null && historyPage.getTitle()!=null ?historyPage.getTitle() :"" );
		// Resets the selection shared through KapDisclosureAdapter's static field so an earlier
		// choice does not carry into this page.
		KapDisclosureAdapter.selectedDocument = null;

		if(historyPage!=null && historyPage.getDocumentFile()!=null){
			downloadButton.setVisibility(View.VISIBLE);
			// Wraps the page's file link in a Document so isDocumentOffline can be asked about it;
			// it must be assigned before updateDownloadButton, which reads it.
			downloadDocument = new Document();
			downloadDocument.setDownloadLink(historyPage.getDocumentFile());
			updateDownloadButton(historyPage);
		}else downloadButton.setVisibility(View.GONE);

		if(historyPage!=null && historyPage.getSubtitle()!=null){
			subTitleTextView.setVisibility(View.VISIBLE);
			subTitleTextView.setText(historyPage.getSubtitle());
		}else subTitleTextView.setVisibility(View.GONE);

		contentWebView.getSettings().setJavaScriptEnabled(true);
		// An empty string is loaded when the page or its description is missing, so the web view
		// is still shown, blank.
		contentWebView.loadDataWithBaseURL(null, historyPage!=null && historyPage.getDescription()!=null?historyPage.getDescription().toString() : "", "text/html", "utf-8", null);
		contentWebView.setVisibility(View.VISIBLE);
		contentWebView.setOnTouchListener(new DividendHistoryImageTouchListener(this));
		downloadButton.setOnClickListener(new DividendHistoryDownloadClickListener(this));

		return rootView;
	}
	 
		 /**
		  * Picks the label and icon in priority order: a cached file gives read with the PDF icon;
		  * otherwise a document marked offline gives down with the download icon; otherwise save
		  * with the PDF icon. Callers pass a page whose document file is non-null.
		  */
		 private static void updateDownloadButton(StaticPage article) {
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
			 // Puts the icon at the right end of the text; the zeros mean no drawable on the other
			 // three sides.
			 downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
		 }

}
