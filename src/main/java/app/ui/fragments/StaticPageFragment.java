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

/**
 * This fragment displays the code of ethics static page.
 */
public class StaticPageFragment extends BaseFragment {

	// Get the application class
    private TAVIRApplication app;

    /**
     * These statics are shared with static refresh callbacks and hold the last created instance's
     * values.
     */
    static StaticPage currentPage;

    // Variable to hold activity object
    static Activity activity;

    // Document object
    static Document downloadDocument;

    // Button that downloads or opens the page's document
    private static TextView downloadButton;

    /**
     * Y positions of the last down and up events, used to tell a tap from a scroll.
     */
    float touchUpY = 0.0f;
    float touchDownY = 0.0f;
    ImageViewerFragment fullScreenDialog = null;

    /**
     * Callers must make sure downloadButton and activity are set and page has a document; the
     * label shows read, downloading or save.
     */
    static void updateDownloadButton(StaticPage page){
        int icon = R.drawable.pdf_icon;

        // Update download button
        if(DocumentDownloader.getInstance().isCached(page.getDocumentFile()))
        {
            // The document is already downloaded, show the read text
            downloadButton.setText(activity.getString(R.string.read));
        } else {
            // The document is not downloaded yet, Check if the document is marked for download
            if(TavIrAppHelper.isDocumentOffline(downloadDocument)){
                // The document is marked as offline document, show the download state
                downloadButton.setText(activity.getString(R.string.down));
                // Only the queued-download state swaps the PDF icon for a download icon.
                icon = R.drawable.icon_download;
            } else {
                // The document is not marked for offline download, set the text to save
                downloadButton.setText(activity.getString(R.string.save));
            }
        }

        // Show the icon on the UI
        downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    //region Public Methods

    public static void refreshPage(){
        // Reads the helper's current activity, not the static field, so it works after this
        // fragment is gone.
        Activity activity = TavIrAppHelper.currentActivity;

        // Refresh the page on the UI thread
        if(activity != null) {
            activity.runOnUiThread(new StaticPageDownloadButtonRefresher());
        }
    }

    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_board_committees, container, false);

        // Get the application class
        app = (TAVIRApplication) getActivity().getApplication();

        // Grab the activity object
        activity = getActivity();

        // Load the code of ethics page for the current language
        if(TavIrAppHelper.getLanguage().equals("TR")){
            // The slug depends on the app language.
            currentPage = TavIrAppHelper.getStaticPageBySlug("etik-kurallar");
        } else{
            currentPage = TavIrAppHelper.getStaticPageBySlug("code-of-ethics");
        }


        // Get the header title text view from the UI
        TextView headerTitleTextView = view.findViewById(R.id.headerTitleTextView);

        // Get the subtitle text view from the UI
        TextView downloadTitleTextView = view.findViewById(R.id.downloadTitleTextView);

        // Get the download button from the UI
        downloadButton = view.findViewById(R.id.downloadDocumentButton);

        // Grab the web view
        WebView contentWebView = view.findViewById(R.id.contentWebView);

        // Instantiate full screen dialog
        fullScreenDialog = new ImageViewerFragment();

        // Set title of the page
        headerTitleTextView.setText((currentPage != null ? (currentPage.getTitle() != null ? currentPage.getTitle() : "") : ""));

        // Reset the selected document
        KapDisclosureAdapter.selectedDocument = null;

        // The download button appears only when the page has a document; downloadDocument is built
        // only here.
        if(currentPage != null && currentPage.getDocumentFile() != null) {

            // Make the download button visible
            downloadButton.setVisibility(View.VISIBLE);

            // Setup the document for the download button
            downloadDocument = new Document();

            // Set the document's download link to the currentPage's document
            downloadDocument.setDownloadLink(currentPage.getDocumentFile());

            // Update download button
            updateDownloadButton(currentPage);
        }else{
            // Hide the download button
            downloadButton.setVisibility(View.GONE);
        }

        // Set subtitle of the page
        if(currentPage != null && currentPage.getSubtitle() != null) {
            // Show the subtitle
            downloadTitleTextView.setVisibility(View.VISIBLE);
            downloadTitleTextView.setText(currentPage.getSubtitle());
        }else{
            // Hide the subtitle
            downloadTitleTextView.setVisibility(View.GONE);
        }

        // JavaScript is enabled for the page's HTML content.
        contentWebView.getSettings().setJavaScriptEnabled(true);

        // Display the page content as html
        contentWebView.loadDataWithBaseURL(null, (currentPage != null ? (currentPage.getDescription() != null ? currentPage.getDescription().toString() : "") : ""), "text/html", "utf-8", null);

        contentWebView.setVisibility(View.VISIBLE);

        // Setup listener for the web view
        contentWebView.setOnTouchListener(new StaticPageImageTouchListener(this));

        // Listen for the download button click
        downloadButton.setOnClickListener(new StaticPageDownloadClickListener(this));

        // Return the main view
        return view;
    }
}
