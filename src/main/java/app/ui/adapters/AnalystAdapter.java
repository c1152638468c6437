/*
 * Binds a list of analysts to ListView rows, filling in name, company, email and phone text and
 * wiring each row's email and call icons to listeners. Each listener keeps this adapter so it can
 * use the activity field to start the email or dial intent.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.models.TAVIRAnalyst;

import java.util.ArrayList;

public class AnalystAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<TAVIRAnalyst> analysts;
    private TAVIRApplication app;
    /**
     * Package-private so the email and call listeners can start activities through it.
     */
    Activity activity;
    private ListView listView;

    public AnalystAdapter(ListView listView, Activity activity, TAVIRApplication app, ArrayList<TAVIRAnalyst> analysts) {
        this.listView = listView;
        this.analysts = analysts;
        this.activity = activity;
        this.app = app;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return analysts.size();
    }

    @Override
    public Object getItem(int i) {
        return analysts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TAVIRAnalyst analyst = (TAVIRAnalyst) getItem(i);
        // A recycled row is reused as it is, and every field below is set again so no value from
        // the row's previous analyst remains.
        if (view == null)
            view = inflater.inflate(R.layout.list_with_analyst, null);
        TextView analystNameTextView = view.findViewById(R.id.analystNameTextView);
        analystNameTextView.setText(analyst.getAnalystName());
        TextView companyTextView = view.findViewById(R.id.companyNameTextView);
        companyTextView.setText(analyst.getCompanyName());
        TextView emailTextView = view.findViewById(R.id.analystemailTextView);
        emailTextView.setText(analyst.getEmailAddress());
        TextView phoneTextView = view.findViewById(R.id.analystphonenumberTextView);
        phoneTextView.setText(analyst.getPhoneMumber());
        ImageView sendEmailImageButton = view.findViewById(R.id.sendemailImageView);
        // New listeners are set on every bind and replace the ones from the row's earlier analyst,
        // so taps act on the analyst at this position.
        sendEmailImageButton.setOnClickListener(new AnalystEmailClickListener(this, analyst));
        ImageView callImageButton = view.findViewById(R.id.callanalystImageView);
        callImageButton.setOnClickListener(new AnalystCallClickListener(this, analyst));
        return view;
    }

}
