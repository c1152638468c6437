/*
 * Shows the organizational structure page: a title, an optional subtitle, HTML content in a
 * WebView and a download button for the page's document. The page is looked up by a slug chosen
 * from the app language. The button, its document, the page and the activity are static fields, so
 * refreshUi can post a runnable that recomputes the button on the UI thread.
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

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.StaticPage;

import app.ui.adapters.KapDisclosureAdapter;

public class OrganizationalStructureFragment extends BaseFragment {
   private static TextView downloadButton;
   static Document document;
   static StaticPage staticPage;
   static Activity activity;
   private TAVIRApplication application;
   float touchUpY = 0.0F;
   float touchDownY = 0.0F;
   ImageViewerFragment imageViewerFragment = null;

   // gives the refresh runnable access to the private button update
   static void refreshDownloadButton(StaticPage page) {
      updateDownloadButton(page);
   }

   /**
    * Cached shows Read with the PDF icon, offline but not cached shows the download label with the
    * download icon, and anything else shows Save with the PDF icon. Needs downloadButton, activity
    * and document to be set by onCreateView first.
    */
   private static void updateDownloadButton(StaticPage page) {
      boolean cached = DocumentDownloader.getInstance().isCached(page.getDocumentFile());
      // Only the offline-but-not-cached case switches to the download icon.
      boolean pdfIcon = true;
      if(!cached) {
         if(TavIrAppHelper.isDocumentOffline(document)) {
            pdfIcon = false;
            downloadButton.setText(activity.getString(R.string.down));
         } else {
            downloadButton.setText(activity.getString(R.string.save));
         }
      } else {
         downloadButton.setText(activity.getString(R.string.read));
      }

      int icon;
      if(pdfIcon) {
         icon = R.drawable.pdf_icon;
      } else {
         icon = R.drawable.icon_download;
      }

      downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
   }

   /**
    * Posts the button refresh to the current activity's UI thread; with no current activity
    * nothing happens.
    */
   public static void refreshUi() {
      Activity current = TavIrAppHelper.currentActivity;
      if(current != null) {
         current.runOnUiThread(new OrganizationalStructureDownloadButtonRefresher());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_board_committees, container, false);
      this.application = (TAVIRApplication)this.getActivity().getApplication();
      // Stored before updateDownloadButton runs, since that method reads the static activity for
      // its strings.
      activity = this.getActivity();
      String slug;
      // Turkish gets its own slug; every other language uses the English one.
      if(TavIrAppHelper.getLanguage().equals("TR")) {
         slug = "organizasyonel-yapi";
      } else {
         slug = "organizational-structure";
      }

      staticPage = TavIrAppHelper.getStaticPageBySlug(slug);
      TextView headerTitle = view.findViewById(R.id.headerTitleTextView);
      TextView downloadTitle = view.findViewById(R.id.downloadTitleTextView);
      downloadButton = view.findViewById(R.id.downloadDocumentButton);
      WebView contentWebView = view.findViewById(R.id.contentWebView);
      this.imageViewerFragment = new ImageViewerFragment();
      KapDisclosureAdapter.selectedDocument = null;
      String title;
      if(staticPage != null && staticPage.getTitle() != null) {
         title = staticPage.getTitle();
      } else {
         title = "";
      }

      headerTitle.setText(title);
      // The download document is built only when the page has a file; otherwise the button is
      // hidden and any earlier static document stays as it was.
      if(staticPage != null && staticPage.getDocumentFile() != null) {
         downloadButton.setVisibility(View.VISIBLE);
         document = new Document();
         document.setDownloadLink(staticPage.getDocumentFile());
         updateDownloadButton(staticPage);
      } else {
         downloadButton.setVisibility(View.GONE);
      }

      if(staticPage != null && staticPage.getSubtitle() != null) {
         downloadTitle.setVisibility(View.VISIBLE);
         downloadTitle.setText(staticPage.getSubtitle());
      } else {
         downloadTitle.setVisibility(View.GONE);
      }

      WebSettings settings = contentWebView.getSettings();
      settings.setJavaScriptEnabled(true);
      String description;
      if(staticPage != null && staticPage.getDescription() != null) {
         description = staticPage.getDescription().toString();
      } else {
         description = "";
      }

      // With a null base URL the description loads as HTML with UTF-8 text; a missing page or
      // description loads an empty page.
      contentWebView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
      contentWebView.setVisibility(View.VISIBLE);
      // Touches on the content go to a listener that is given this fragment, so it can reach the
      // fragment's package-private fields.
      contentWebView.setOnTouchListener(new OrganizationalStructureImageTouchListener(this));
      downloadButton.setOnClickListener(new OrganizationalStructureDownloadClickListener(this));
      return view;
   }
   
}
