/*
 * Binds disclosure documents to calendar-style rows. Each row shows the announcement date as day,
 * month name and year, the title, and "more" controls that open the document through
 * DisclosureOpenClickListener. The activity, the progress dialog and the selected document are
 * static, so all instances share them, and they are set by the latest constructor or click. This
 * lets the static openSelectedDocument open the selected document once it is cached, with no
 * adapter reference, passing the progress dialog to the helper.
 */
package app.ui.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import java.io.File;
import java.util.ArrayList;

public class KapDisclosureAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Document> documents;
    static Activity activity;
    private TAVIRApplication app;
    androidx.fragment.app.FragmentManager fragmentManager;
    private ListView listView;
    public static Document selectedDocument;
    static ProgressDialog progressDialog;

    public KapDisclosureAdapter(ListView listView, Activity activity, androidx.fragment.app.FragmentManager fragmentManager, TAVIRApplication app, ArrayList<Document> documents) {
        this.listView = listView;
        this.documents = documents;
        // Assigns the static field through this, so a later adapter replaces the activity that
        // every instance and openSelectedDocument use.
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.app = app;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each new adapter clears the previous selection and builds a fresh progress dialog on its
        // own activity with the downloading message.
        selectedDocument = null;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.downloading));
    }

    public static void openSelectedDocument() {
        try {
            // Does nothing when no document has been tapped since the last constructor or its file
            // is not cached yet; failures are only printed.
            if (selectedDocument != null && DocumentDownloader.getInstance().isCached(selectedDocument.getDownloadLink())) {
                File file = TavIrAppHelper.getCachedFile(selectedDocument.getDownloadLink());
                TavIrAppHelper.openPdfWithDialog(activity, file, progressDialog);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Document document = (Document) getItem(i);
        if (view == null)
            view = inflater.inflate(R.layout.list_with_kap_disclosure, null);
        // The announcement date must be non-null here. It is parsed the same way EventAdapter
        // parses event dates: the fields stay empty and the month stays 0 unless there are exactly
        // three dot-separated parts.
        String[] dateParts = document.getAnnouncementDate().split("\\.");
        String day = "", year = "";
        int month = 0;
        if (dateParts.length == 3) {
            day = dateParts[0].replaceFirst("^0+(?!$)", "");
            if (day.length() == 1)
                day = "0" + day;
            month = Integer.parseInt(dateParts[1].replaceFirst("^0+(?!$)", ""));
            year = dateParts[2];
        }
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(document.getTitle());
        TextView dayTextView = view.findViewById(R.id.dayTextView);
        dayTextView.setTypeface(app.getRegularTypeface());
        dayTextView.setText(day);
        TextView monthTextView = view.findViewById(R.id.monthTextView);
        monthTextView.setTypeface(app.getBoldTypeface());
        monthTextView.setText(TavIrAppHelper.getMonthName(month).toUpperCase());
        TextView yearTextView = view.findViewById(R.id.yearTextView);
        yearTextView.setTypeface(app.getMediumTypeface());
        yearTextView.setText(year);
        TextView moreTextView = view.findViewById(R.id.moreTextView);
        // Both the text and the icon get a new listener on each bind, so a recycled row opens its
        // current document.
        moreTextView.setOnClickListener(new DisclosureOpenClickListener(this, document));
        ImageView moreImageView = view.findViewById(R.id.moreImageView);
        moreImageView.setOnClickListener(new DisclosureOpenClickListener(this, document));
        LinearLayout dateLinearLayout = view.findViewById(R.id.dateLinearLayout);
        String backgroundColor = i % 2 == 0 ? "#3670a3" : "#74baef";
        dateLinearLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        return view;
    }

}
