/*
 * Shows the board-committees static page: its title, an optional subtitle, its HTML body in a
 * WebView, and a download button for its document file. onCreateView looks the page up by a
 * language-dependent slug. It stores the page, a Document and the activity in static fields, which
 * the download click listener and the button refresher read later without a fragment instance.
 * updateDownloadButton chooses the button label and icon from the file's cache and offline state;
 * refreshDownloadButton reruns it on the UI thread.
 */
package app.ui.fragments;

import android.app.Activity;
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

public class CommitteesFragment extends BaseFragment {
    /**
     * Static and overwritten on each onCreateView, so the listener and refresher classes can reach
     * them without a fragment instance.
     */
    static StaticPage page;
    static Document document;
    static Activity activity;
    /**
     * Static so that the static updateDownloadButton can relabel it.
     */
    private static TextView downloadButton;
    private TAVIRApplication app;


    /**
     * Picks one of three states. Cached gives the read label with the PDF icon; not cached but
     * offline gives the down label with the download icon; neither gives the save label with the
     * PDF icon. It reads activity and downloadButton, so it must run after onCreateView has set
     * them.
     */
    static void updateDownloadButton(StaticPage page) {
        int icon = R.drawable.pdf_icon;
        if (DocumentDownloader.getInstance().isCached(page.getDocumentFile())) {
            CommitteesFragment.downloadButton.setText(activity.getString(R.string.read));
        } else if (TavIrAppHelper.isDocumentOffline(document)) {
            CommitteesFragment.downloadButton.setText(activity.getString(R.string.down));
            icon = R.drawable.icon_download;
        } else {
            CommitteesFragment.downloadButton.setText(activity.getString(R.string.save));
        }
        downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    /**
     * Updates the download button on the UI thread.
     */
    public static void refreshDownloadButton() {
        Activity activity = TavIrAppHelper.uiActivity;
        if (activity != null) activity.runOnUiThread(new CommitteesDownloadButtonRefresher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_board_committees, container, false);
        app = (TAVIRApplication) getActivity().getApplication();
        // Stored before updateDownloadButton runs, since that method reads activity for its
        // strings.
        activity = getActivity();

        // The slug depends on the current language; page can be null, and each later use in this
        // method checks for that.
        page = TavIrAppHelper.getStaticPageBySlug(TavIrAppHelper.getLanguage().equals("TR") ? "yonetim-kurulu-komiteleri" : "board-committees");
        TextView headerTitleTextView = v.findViewById(R.id.headerTitleTextView);
        TextView downloadTitleTextView = v.findViewById(R.id.downloadTitleTextView);
        downloadButton = v.findViewById(R.id.downloadDocumentButton);
        WebView contentWebView = v.findViewById(R.id.contentWebView);
        KapDisclosureAdapter.selectedDocument = null;

        if (page != null && page.getTitle() != null)
            headerTitleTextView.setText(page.getTitle());
        else headerTitleTextView.setText("");

        if (page != null && page.getDocumentFile() != null) {
            downloadButton.setVisibility(View.VISIBLE);
            // A fresh Document whose only set field is the download link, letting the helper's
            // offline calls work on this page's file.
            document = new Document();
            document.setDownloadLink(page.getDocumentFile());
            // Must follow the document assignment, since the offline check reads document.
            updateDownloadButton(page);
        } else
            downloadButton.setVisibility(View.GONE);

        if (page != null && page.getSubtitle() != null) {
            downloadTitleTextView.setVisibility(View.VISIBLE);
            downloadTitleTextView.setText(page.getSubtitle());
        } else
            downloadTitleTextView.setVisibility(View.GONE);

        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // With no page or no description, an empty HTML string is loaded.
        contentWebView.loadDataWithBaseURL(null, page != null && page.getDescription() != null ? page.getDescription().toString() : "", "text/html", "utf-8", null);

        contentWebView.setVisibility(View.VISIBLE);

        // Attached whether or not the button is visible.
        downloadButton.setOnClickListener(new CommitteesDownloadClickListener(this));
        return v;
    }
}
