/*
 * Binds documents to list rows that show a title, a picture loaded with Picasso, and two buttons:
 * one opens the document's link in a web view and one shares it. Both button listeners hold this
 * adapter to reach its activity and fragment manager.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.models.Document;

import java.util.ArrayList;

public class DocumentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Document> documents;
    private TAVIRApplication app;
    Activity activity;
    /**
     * Package-private, like activity, because the click listeners use them to show fragments and
     * start intents.
     */
    androidx.fragment.app.FragmentManager fragmentManager;
    private ListView listView;

    public DocumentAdapter(ListView listView, Activity activity, androidx.fragment.app.FragmentManager fragmentManager, TAVIRApplication app, ArrayList<Document> documents) {
        this.listView = listView;
        this.documents = documents;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.app = app;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public Object getItem(int i) {
        return documents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Document document = (Document) getItem(i);
        // Inflating with the parent and attachToRoot false resolves the row layout's params
        // against the list without adding the view, since the list adds it itself.
        if (view == null)
            view = inflater.inflate(R.layout.list_with_document, viewGroup, false);
        Button downloadButton = view.findViewById(R.id.downloadButton);
        Button shareButton = view.findViewById(R.id.shareButton);
        ImageView imageView = view.findViewById(R.id.documentImageView);
        TextView textView = view.findViewById(R.id.titleTextView);
        // On every bind the download button is relabelled as an open-link button, with a link icon
        // on its left.
        downloadButton.setText(activity.getString(R.string.open_url));
        Drawable d = activity.getResources().getDrawable(R.drawable.url_icon);
        downloadButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        RequestCreator creator;
        // The picture URL must be non-null, since contains is called on it. Only a value
        // containing "http" is fetched; the bundled drawable stands in while loading, on error,
        // and for any other value.
        if (document.getPictureUrl().contains("http")) {
            creator = Picasso.get().load(document.getPictureUrl());
            creator.placeholder(R.drawable.lider_turkce);
            creator.error(R.drawable.lider_turkce);
        } else {
            creator = Picasso.get().load(R.drawable.lider_turkce);
        }
        creator.into(imageView);
        downloadButton.setOnClickListener(new DocumentLinkClickListener(this, document));
        shareButton.setOnClickListener(new DocumentShareClickListener(this, document));
        textView.setTypeface(app.getBoldTypeface());
        textView.setText(document.getTitle());
        return view;
    }

}
