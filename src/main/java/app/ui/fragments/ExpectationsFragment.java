/*
 * Shows the operational and financial expectations static page: its title, an optional subtitle,
 * its HTML description in a WebView and an optional document button. onCreateView picks the page
 * slug by language and fills the views. When the page has a document file, it builds a Document
 * from that file and labels the button through updateDownloadButton. The activity, page, document
 * and button are static, so each new view overwrites them for all instances.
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

public class ExpectationsFragment extends BaseFragment {
    private TAVIRApplication application;
    float touchUpY = 0;
    float touchDownY = 0;

    ImageViewerFragment fullPageDialog = null;
    static Activity activity;

    static StaticPage page;
    static Document document;
    private static TextView downloadButton;

    /**
     * Picks one of three states. It shows the read text with the PDF icon when the file is cached,
     * the down text with the download icon when the document is marked offline but not cached, and
     * the save text with the PDF icon otherwise. The cache check is made first. It needs activity,
     * document and downloadButton already set, which onCreateView does before calling it.
     */
    private static void updateDownloadButton(StaticPage staticPage) {
        if (DocumentDownloader.getInstance().isCached ( staticPage.getDocumentFile() ))
        {
            downloadButton.setText(activity.getString(R.string.read));
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pdf_icon, 0);
        }
        else if( TavIrAppHelper.isDocumentOffline(document) )
        {
            downloadButton.setText(activity.getString(R.string.down));
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_download, 0);
        }
        else
        {
            downloadButton.setText(activity.getString(R.string.save));
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pdf_icon, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_board_committees, container, false);
        application = ((TAVIRApplication) getActivity().getApplication());
        activity = getActivity();
        // Only the exact code "TR" selects the Turkish slug; any other language uses the English
        // one. When no page matches, page is null and the null checks below hide the button and
        // subtitle.
        if (TavIrAppHelper.getLanguage().equals("TR"))
            page = TavIrAppHelper.getStaticPageBySlug("operasyonel-ve-finansal-beklentiler");
        else
            page = TavIrAppHelper.getStaticPageBySlug("operational-and-financial-expectations");

        TextView titleTextView = rootView.findViewById(R.id.headerTitleTextView);
        TextView subtitleTextView = rootView.findViewById(R.id.downloadTitleTextView);
        downloadButton = rootView.findViewById(R.id.downloadDocumentButton);
        WebView contentWebView = rootView.findViewById(R.id.contentWebView);

        // Recreated on every onCreateView, before the touch listener is attached.
        fullPageDialog = new ImageViewerFragment();

        titleTextView.setText((page != null && page.getTitle() != null) ? page.getTitle() : "");

        KapDisclosureAdapter.selectedDocument = null;

        // Document downloadablefile
        if (page != null && page.getDocumentFile() != null) {
            downloadButton.setVisibility(View.VISIBLE);
            // A fresh Document whose only content is the file as its download link, so
            // isDocumentOffline has a document to check. When the page has no file, document keeps
            // whatever an earlier view set.
            document = new Document();
            document.setDownloadLink(page.getDocumentFile());
            updateDownloadButton(page);
        } else
        {
            downloadButton.setVisibility(View.GONE);
        }

        if (page != null && page.getSubtitle() != null) {
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(page.getSubtitle());
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }

        contentWebView.getSettings().setJavaScriptEnabled(true);
        String data = (page != null && page.getDescription() != null) ? page.getDescription().toString() : "";
        // The description HTML is loaded with a null base URL and with JavaScript enabled; a
        // missing page or description loads an empty string.
        contentWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        contentWebView.setVisibility(View.VISIBLE);
        contentWebView.setOnTouchListener(new ExpectationsImageTouchListener(this));
        downloadButton.setOnClickListener(new ExpectationsDownloadClickListener(this));

        return rootView;
    }

}
