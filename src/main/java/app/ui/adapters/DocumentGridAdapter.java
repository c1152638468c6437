/*
 * Feeds a GridView with one cell per Document from the list it is given, binding the type icon,
 * picture, title and click handlers in getView. Taps on the list button, title or picture route to
 * openContentSection, which picks a fragment by the document's content type and shows it inside
 * the host fragment. The download button gets a GridDownloadClickListener, which reads this
 * adapter's activity and fragmentManager fields. The button label is chosen in a fixed order:
 * cached link, then the offline flag, then a default, with HTML documents overriding all of these
 * last.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import app.constants.ContentType;
import app.constants.DocumentType;
import app.ui.fragments.AnnualReportsFragment;
import app.ui.fragments.BaseFragment;
import app.ui.fragments.CorporateGovernanceFragment;
import app.ui.fragments.ComplianceReportFragment;
import app.ui.fragments.FinancialsListFragment;
import app.ui.fragments.HistoricalDataFragment;
import app.ui.fragments.KapDisclosureFragment;
import app.ui.fragments.OnlineDocumentsFragment;
import app.ui.fragments.PresentationListFragment;
import app.ui.fragments.TrafficResultsFragment;
import app.ui.fragments.WebFinancialsFragment;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;

public class DocumentGridAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private GridView gridView;
    Activity activity;
    private androidx.fragment.app.Fragment hostFragment;
    androidx.fragment.app.FragmentManager fragmentManager;
    private TAVIRApplication app;

    // Provide the data for the cells
    private ArrayList<Document> documents;

    public DocumentGridAdapter(GridView gridView, Activity activity, androidx.fragment.app.Fragment hostFragment, androidx.fragment.app.FragmentManager fragmentManager, TAVIRApplication app,
                               ArrayList<Document> documents)
    {
        this.gridView = gridView;
        this.documents = documents;
        this.activity = activity;
        this.hostFragment = hostFragment;
        this.fragmentManager = fragmentManager;
        this.app = app;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps the content type to a new fragment. Presentation and announcement types both get a
     * PresentationListFragment, and any type not listed returns without showing anything.
     * getContentType() must not be null, since equals is called on it.
     */
    protected void openContentSection(Document document)
    {
        BaseFragment fragment = null;

        if (document.getContentType().equals(ContentType.contentTypePresentation))
            fragment = new PresentationListFragment();
        else if (document.getContentType().equals(ContentType.contentTypeAnnouncement))
            fragment = new PresentationListFragment();
        else if (document.getContentType().equals(ContentType.contentTypeAnnualReport))
            fragment = new AnnualReportsFragment();
        else if (document.getContentType().equals(ContentType.contentTypeAnnualReportOnline))
            fragment = new OnlineDocumentsFragment();
        else if (document.getContentType().equals(ContentType.contentTypeTrafficResult))
            fragment = new TrafficResultsFragment();
        else if (document.getContentType().equals(ContentType.contentTypeWebKPIResult))
            fragment = new HistoricalDataFragment();
        else if (document.getContentType().equals(ContentType.contentTypeIFRSReport))
            fragment = new FinancialsListFragment();
        else if (document.getContentType().equals(ContentType.contentTypeWebFinancial))
            fragment = new WebFinancialsFragment();
        else if (document.getContentType().equals(ContentType.contentTypeCorporateGovernanceRatingReport))
            fragment = new CorporateGovernanceFragment();
        else if (document.getContentType().equals(ContentType.contentTypeComplianceReport))
            fragment = new ComplianceReportFragment();
        else if (document.getContentType().equals(ContentType.contentTypeKAPDisclosure))
            fragment = new KapDisclosureFragment();
        else
            return;

        // Each call builds a fresh fragment and hands it to TavIrAppHelper together with the host
        // fragment passed to the constructor.
        TavIrAppHelper.showFragment(this.hostFragment, fragment);
    }

    public int getCount()
    {
        return this.documents.size();
    }

    public Object getItem(int i)
    {
        return this.documents.get(i);
    }

    public long getItemId(int i)
    {
        // Every cell reports id 0, so no item can be told apart by id; BaseAdapter's default
        // hasStableIds of false matches this.
        return 0;
    }

    public View getView(final int position, View cell, ViewGroup group)
    {
        Document document = (Document)this.getItem(position);

        // A recycled cell keeps the previous document's icon, text and listeners, so every branch
        // below must set each of them again.
        if (cell == null)
        {
            cell = inflater.inflate(R.layout.grid_with_document, group, false);
        }
        Button downloadButton = cell.findViewById(R.id.downloadButton);
        Button listButton = cell.findViewById(R.id.listButton);
        android.widget.ImageView documentImageView = cell.findViewById(R.id.documentImageView);
        TextView titleTextView = cell.findViewById(R.id.titleTextView);

        // Right-side drawable by document type. Any type other than Word, Excel or ZIP, including
        // HTML, falls back to the PDF icon; the offline and HTML branches further down may replace
        // it.
        if (document.getDocumentType().equals(DocumentType.documentTypeWord))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.word_icon), null);
        else if (document.getDocumentType().equals(DocumentType.documentTypeExcel))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.excel_icon), null);
        else if (document.getDocumentType().equals(DocumentType.documentTypePDF))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.pdf_icon), null);
        else if (document.getDocumentType().equals(DocumentType.documentTypeZIP))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.zip_icon), null);
        else
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.pdf_icon), null);

        // Three separate listener instances send taps on the list button, the title and the
        // picture to openContentSection for this document.
        listButton.setOnClickListener(new ContentSectionClickListener(this, document));
        titleTextView.setOnClickListener(new ContentSectionClickListener(this, document));
        documentImageView.setOnClickListener(new ContentSectionClickListener(this, document));

        com.squareup.picasso.RequestCreator picasso;

        // Only a picture URL containing "http" is fetched, with the bundled drawable as
        // placeholder while loading and as the error image. Any other value loads the bundled
        // drawable directly. getPictureUrl() must not be null.
        if (document.getPictureUrl().contains("http"))
        {
            picasso = com.squareup.picasso.Picasso.get().load(document.getPictureUrl());
            picasso.placeholder(R.drawable.lider_turkce);
            picasso.error(R.drawable.lider_turkce);
        }
        else
        {
            picasso = com.squareup.picasso.Picasso.get().load(R.drawable.lider_turkce);
        }

        // Loading into the recycled ImageView lets Picasso drop any request still pending for the
        // previous document shown in this cell.
        picasso.into(documentImageView);

        // A cached link shows the read label and keeps the type icon. Otherwise an offline-flagged
        // document swaps to icon_download with the down label, and anything else shows the save
        // label.
        if (DocumentDownloader.getInstance().isCached(document.getDownloadLink()))
        {
            downloadButton.setText(this.activity.getString(R.string.read));
        }
        else
        {
            if (TavIrAppHelper.isDocumentOffline(document))
            {
                downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_download, 0);
                downloadButton.setText(this.activity.getString(R.string.down));
            }
            else
                downloadButton.setText(this.activity.getString(R.string.save));
        }

        // Checked last, so an HTML document always shows the open label and URL icon, whatever its
        // cache or offline state.
        if (document.getDocumentType().equals(DocumentType.documentTypeHTML))
        {
            downloadButton.setText(activity.getString(R.string.open));
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.url_icon, 0);
        }

        // The listener reads activity and fragmentManager from this adapter, so both fields must
        // be set before a tap arrives.
        downloadButton.setOnClickListener(new GridDownloadClickListener(this, document));
        titleTextView.setTypeface(this.app.getBoldTypeface());
        // The cell title is the content type name, not the document's own title.
        titleTextView.setText(document.getContentTypeName());

        return cell;
    }
}
