/*
 * Shows the sustainability report static page, chosen by language slug, with a title, an optional
 * subtitle, an HTML body, a tap-to-enlarge image viewer and a download button. Page, activity,
 * document and button are static. That lets refreshDownloadButton update the button of the most
 * recently created view by posting to the current activity. A click opens the cached PDF when
 * there is one, and otherwise passes the document to TavIrAppHelper.updateOfflineDocument; having
 * no app to open the PDF brings up an information dialog.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.adapters.KapDisclosureAdapter;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.StaticPage;

import java.io.File;

/**
 * This fragment displays the sustainability report static page.
 */
public class SustainabilityReportFragment extends BaseFragment {
    private TAVIRApplication app;
    /**
     * Vertical positions of the last touch down and touch up on the WebView, written by
     * SustainabilityImageTouchListener to tell a tap from a scroll.
     */
    float touchUpY = 0.0F;
    float touchDownY = 0.0F;
    static Activity activity;
    static StaticPage page;
    static Document document;
    /**
     * Created once per view and reused for every tapped image.
     */
    ImageViewerFragment imageViewerFragment = null;
    private static TextView downloadButton;
    

    /**
     * A cached file shows read with the PDF icon. A file that is not cached but is marked offline
     * shows down with the download icon. Anything else shows save with the PDF icon. The cache
     * check comes first, so a cached file shows read whatever its offline mark.
     */
    private static void updateDownloadButton(StaticPage page) {
        int icon;
        if (DocumentDownloader.getInstance().isCached(page.getDocumentFile())) {
            icon = R.drawable.pdf_icon;
            downloadButton.setText(activity.getString(R.string.read));
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else  {
            if (TavIrAppHelper.isDocumentOffline(document)) {
                icon = R.drawable.icon_download;
            downloadButton.setText(activity.getString(R.string.down));
            } else {
                icon = R.drawable.pdf_icon;
                downloadButton.setText(activity.getString(R.string.save));
            }
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        }
    }

    public static void refreshDownloadButton() {
        Activity currentActivity = TavIrAppHelper.currentActivity;

        if (currentActivity != null) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips the update when there is no page or no file, since the button was
                    // hidden then and document may never have been set.
                    if ((page != null) && (page.getDocumentFile() != null)) {
                        updateDownloadButton(page);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_board_committees, container, false);
        app = (TAVIRApplication)this.getActivity().getApplication();
        activity = getActivity();
        page = TavIrAppHelper.getStaticPageBySlug(TavIrAppHelper.getLanguage().equals("TR") ? "surdurulebilirlik-raporu" : "sustainability-report");
        TextView header = rootView.findViewById(R.id.headerTitleTextView);
        TextView downloadTitle = rootView.findViewById(R.id.downloadTitleTextView);
        downloadButton = rootView.findViewById(R.id.downloadDocumentButton);
        final WebView contentWebView = rootView.findViewById(R.id.contentWebView);
        imageViewerFragment = new ImageViewerFragment();

        header.setText(((page != null) && (page.getTitle() != null)) ? page.getTitle() : "");
        KapDisclosureAdapter.selectedDocument = null;

        // document exists only for pages with a file and must be assigned before
        // updateDownloadButton passes it to the offline check.
        if (((page != null) && (page.getDocumentFile() != null))) {
            downloadButton.setVisibility(View.VISIBLE);
            document = new Document();
            document.setDownloadLink(page.getDocumentFile());
            updateDownloadButton(page);
        } else {
            downloadButton.setVisibility(View.GONE);
        }


        if ((page != null) && (page.getSubtitle() != null)) {
            downloadTitle.setVisibility(View.VISIBLE);
            downloadTitle.setText(page.getSubtitle());
        } else {
            downloadTitle.setVisibility(View.GONE);
        }

        WebSettings contentWebSettings = contentWebView.getSettings();
        contentWebSettings.setJavaScriptEnabled(true);
        contentWebView.loadDataWithBaseURL(null, ((page != null) && (page.getDescription() != null)) ? page.getDescription().toString() : "", "text/html", "utf-8", null);
        contentWebView.setVisibility(View.VISIBLE);
        contentWebView.setOnTouchListener(new SustainabilityImageTouchListener(this));

        downloadButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                try {
                    // The cache is checked again at click time, so a download that finished after
                    // the view was built opens directly.
                    if (DocumentDownloader.getInstance().isCached(page.getDocumentFile()))
                    {
                        File pdfFile = TavIrAppHelper.getCachedFile(page.getDocumentFile());
                            TavIrAppHelper.openPdfFile(activity, pdfFile);
                    }
                    else {
                        // try update
                        TavIrAppHelper.updateOfflineDocument(document, true);
                    }
                }

                catch (ActivityNotFoundException e) {
                    // Thrown when no app can open the PDF file; the dialog shows the errortitle
                    // and youmustdownloadadobepdfreader strings with the downloadPDF option.
                    InformationDialogFragment failDialog = new InformationDialogFragment(
                            activity, activity.getString(R.string.errortitle),
                            activity.getString(R.string.youmustdownloadadobepdfreader),
                            true, "downloadPDF", null);
                    failDialog.show(getFragmentManager(), "Information Fragment");
                    e.printStackTrace();
                } catch (Exception e) {
                    // Any other failure is only logged, so the click has no visible effect.
                    e.printStackTrace();
                }
            }
        });


        return rootView;
    }
}
