/*
 * Feeds a ListView with one row per Document from the given list, using the same binding steps as
 * the grid adapter but with the type icon on the left, a share button, and the document title as
 * row text. Each row gets a DownloadClickListener and a ShareClickListener, which both read this
 * adapter's package-private activity and fragmentManager fields. No content-section navigation is
 * wired here.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;

import java.util.ArrayList;

public class DocumentListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private ListView listView;
    Activity activity;
    androidx.fragment.app.FragmentManager fragmentManager;
    private com.brirovel.ir.core.TAVIRApplication application;

    // Provide the data for the cells
    private ArrayList<com.brirovel.ir.models.Document> documents;

    public DocumentListAdapter(ListView listView, Activity activity, androidx.fragment.app.FragmentManager fragmentManager, com.brirovel.ir.core.TAVIRApplication application, ArrayList<com.brirovel.ir.models.Document> documents)
    {
        this.listView = listView;
        this.documents = documents;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.application = application;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // All rows report id 0, so nothing can look items up by id.
        return 0;
    }

    public View getView(final int position, View cell, ViewGroup group)
    {
        com.brirovel.ir.models.Document document = (com.brirovel.ir.models.Document)this.getItem(position);

        // Recycled rows carry the previous document's icon, text and listeners, so each is set
        // again on every call below.
        if (cell == null)
        {
            cell = inflater.inflate(R.layout.list_with_document, group, false);
        }
        Button downloadButton = cell.findViewById(R.id.downloadButton);
        Button shareButton = cell.findViewById(R.id.shareButton);
        android.widget.ImageView documentImageView = cell.findViewById(R.id.documentImageView);
        TextView titleTextView = cell.findViewById(R.id.titleTextView);

        // Left-side drawable by type; types other than Word, Excel and ZIP, HTML included, fall
        // back to the PDF icon. The offline branch below may replace it.
        if (document.getDocumentType().equals(app.constants.DocumentType.documentTypeWord))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.word_icon), null, null, null);
        else if (document.getDocumentType().equals(app.constants.DocumentType.documentTypeExcel))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.excel_icon), null, null, null);
        else if (document.getDocumentType().equals(app.constants.DocumentType.documentTypePDF))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.pdf_icon), null, null, null);
        else if (document.getDocumentType().equals(app.constants.DocumentType.documentTypeZIP))
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.zip_icon), null, null, null);
        else
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.pdf_icon), null, null, null);

        com.squareup.picasso.RequestCreator picasso;

        // Only URLs containing "http" are fetched, with the bundled drawable as placeholder and
        // error image; any other value loads that drawable directly. getPictureUrl() must not be
        // null.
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

        picasso.into(documentImageView);

        shareButton.setOnClickListener(new ShareClickListener(this, document));

        // A cached link shows the read label. Otherwise an offline-flagged document gets
        // icon_download on the left with the downloading label, and any other document shows the
        // save label. Unlike the grid, HTML documents get no separate label here.
        if (DocumentDownloader.getInstance().isCached(document.getDownloadLink()))
        {
            downloadButton.setText(this.activity.getString(R.string.read));
        }
        else
        {
            if (TavIrAppHelper.isDocumentOffline(document))
            {
                downloadButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_download, 0, 0, 0);
                downloadButton.setText(this.activity.getString(R.string.downloading));
            }
            else
                downloadButton.setText(this.activity.getString(R.string.save));
        }

        // New listener instances bind this row's document, so a recycled row never keeps the old
        // document's click target.
        downloadButton.setOnClickListener(new DownloadClickListener(this, document));
        titleTextView.setTypeface(this.application.getBoldTypeface());
        titleTextView.setText(document.getTitle());

        return cell;
    }


}
