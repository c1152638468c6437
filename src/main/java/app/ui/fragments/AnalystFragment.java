/*
 * Shows the analyst coverage screen: a header, an optional downloadable document and a list of
 * analysts from the app's main structure. onCreateView picks the static page by language slug
 * ("analist-bilgileri" for TR, otherwise "analyst-coverage"). It stores the activity, page,
 * document and download button in static fields, so updateDownloadButton and refreshUi can reach
 * them without a fragment instance. refreshUi only posts an AnalystDownloadButtonRefresher to the
 * current activity's UI thread, so it relies on onCreateView having filled those statics first.
 */
package app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.adapters.AnalystAdapter;
import app.ui.adapters.KapDisclosureAdapter;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.StaticPage;
import com.brirovel.ir.models.TAVIRAnalyst;

import java.util.ArrayList;

public class AnalystFragment extends BaseFragment {
    private ListView analystsList;
    private TAVIRApplication app;
    private ArrayList<TAVIRAnalyst> analysts;
    static Activity activity;
    static StaticPage page;
    static Document document;
    private static TextView downloadButton;


    // Sets the list's height to the sum of its measured rows and dividers.
    public static void fitListToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The width spec uses UNSPECIFIED mode, so each row is measured without a width limit; an
        // adapter with zero items gives a height of 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View view = null;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as the convertView, so the adapter may reuse
            // one view for every measurement.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                // Only the first row gets explicit layout params; if the adapter hands back the
                // same view for later rows, they keep these params.
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        // One divider height is added per row, e.g. three rows of 40px with 2px dividers give 120
        // + 6 = 126px.
        int listHeight = totalHeight + (listView.getDividerHeight() * listAdapter.getCount());
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = listHeight;
        listView.setLayoutParams(layoutParams);
        listView.requestLayout();
    }

    /**
     * Picks label and icon: a cached document file gives "read" with the PDF icon, an offline
     * document that is not cached gives "down" with the download icon, anything else gives "save"
     * with the PDF icon.
     */
    static void updateDownloadButton(StaticPage selected) {
        int icon;
        // Requires activity, document and downloadButton to have been set by onCreateView.
        if (DocumentDownloader.getInstance().isCached(selected.getDocumentFile())) {
            downloadButton.setText(activity.getString(R.string.read));
            icon = R.drawable.pdf_icon;
        } else if (TavIrAppHelper.isDocumentOffline(document)) {
            downloadButton.setText(activity.getString(R.string.down));
            icon = R.drawable.icon_download;
        } else {
            downloadButton.setText(activity.getString(R.string.save));
            icon = R.drawable.pdf_icon;
        }
        // The icon goes in the right-hand slot; the zeros leave the other three slots empty.
        downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    /**
     * Does nothing when no current activity is recorded; otherwise the refresh runs on that
     * activity's UI thread, where views may be changed.
     */
    public static void refreshUi() {
        Activity current = TavIrAppHelper.currentActivity;
        if (current != null) {
            current.runOnUiThread(new AnalystDownloadButtonRefresher());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_analyst, container, false);
        this.app = (TAVIRApplication) getActivity().getApplication();
        // Static, so it is shared with every other instance and outlives this fragment.
        activity = getActivity();
        page = TavIrAppHelper.getStaticPageBySlug(TavIrAppHelper.getLanguage().equals("TR") ? "analist-bilgileri" : "analyst-coverage");

        TextView headerTitle = rootView.findViewById(R.id.headerTitleTextView);
        TextView downloadTitle = rootView.findViewById(R.id.downloadTitleTextView);
        downloadButton = rootView.findViewById(R.id.downloadDocumentButton);
        // Clears the disclosure adapter's shared selection each time this screen is built.
        KapDisclosureAdapter.selectedDocument = null;
        if (page == null || page.getTitle() == null) {
            headerTitle.setText("");
        } else {
            headerTitle.setText(page.getTitle());
        }
        if (page == null || page.getSubtitle() == null) {
            downloadTitle.setVisibility(View.GONE);
        } else {
            downloadTitle.setVisibility(View.VISIBLE);
            downloadTitle.setText(page.getSubtitle());
        }
        // Without a document file both the button and the subtitle are hidden, overriding the
        // subtitle choice above.
        if (page == null || page.getDocumentFile() == null) {
            downloadButton.setVisibility(View.GONE);
            downloadTitle.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            // A new Document holding only the download link; the offline check in
            // updateDownloadButton reads this static copy.
            document = new Document();
            document.setDownloadLink(page.getDocumentFile());
            updateDownloadButton(page);
        }

        // The click listener is set even when the button is hidden.
        downloadButton.setOnClickListener(new AnalystDownloadClickListener(this));
        this.analystsList = rootView.findViewById(R.id.analystsListView);
        this.analystsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.analystsList.setFocusable(false);
        this.analysts = TavIrAppHelper.getMainStructure().getTAVIRAnalysts();
        // With no analysts the list gets no adapter, and fitListToContent then returns at once.
        if (this.analysts != null) {
            this.analystsList.setAdapter(new AnalystAdapter(this.analystsList, TavIrAppHelper.getCurrentActivity(), TavIrAppHelper.getApplication(), this.analysts));
        }
        // Must come after setAdapter, because the height is summed from the adapter's rows.
        fitListToContent(this.analystsList);
        return rootView;
    }
}
