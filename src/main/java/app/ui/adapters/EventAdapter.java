/*
 * Binds events to calendar-style rows. The event's dotted date is split into a day, a month name
 * and a year, the title is shown, and the bank and location lines appear only when the event has
 * them. Both the "more" text and the "more" icon get a listener that adds the event to the
 * calendar, reaching this adapter's activity and fragment manager. Rows alternate between two
 * date-box colours by position.
 */
package app.ui.adapters;

import android.app.Activity;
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
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.TAVIREvent;

import java.util.ArrayList;

public class EventAdapter extends BaseAdapter {

    Activity activity;
    private LayoutInflater inflater;
    private ArrayList<TAVIREvent> events;
    /**
     * Scratch values for the row being bound; getView resets them each time.
     */
    private String day = "";
    private int month = 0;
    private String year = "";
    private TAVIRApplication app;
    androidx.fragment.app.FragmentManager fragmentManager;
    private ListView listView;

    public EventAdapter(ListView listView, androidx.fragment.app.FragmentManager fragmentManager, Activity activity, TAVIRApplication app, ArrayList<TAVIREvent> events) {
        this.listView = listView;
        this.events = events;
        this.activity = activity;
        this.app = app;
        this.fragmentManager = fragmentManager;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int i) {
        return events.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TAVIREvent event = (TAVIREvent) getItem(i);
        if (view == null)
            view = inflater.inflate(R.layout.list_with_calendar, null);
        // Resetting first keeps a date from an earlier row out of a row whose date is missing or
        // not in three parts.
        year = "";
        day = "";
        month = 0;
        // events without a date are listed with empty date fields
        String[] dateParts = event.getEventDate() != null ? event.getEventDate().split("\\.") : new String[0];
        if (dateParts.length == 3) {
            // The regex strips leading zeros but keeps the last digit, so "07" becomes "7" and
            // "00" becomes "0". A single digit is then padded back, so both show as "07" and "00".
            day = dateParts[0].replaceFirst("^0+(?!$)", "");
            if (day.length() == 1)
                day = "0" + day;
            // The month part is parsed to a number for getMonthName, e.g. "03" to 3; a non-numeric
            // part throws NumberFormatException out of getView.
            month = Integer.parseInt(dateParts[1].replaceFirst("^0+(?!$)", ""));
            year = dateParts[2];
        }
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(event.getEventTitle());
        TextView dayTextView = view.findViewById(R.id.dayTextView);
        dayTextView.setTypeface(app.getRegularTypeface());
        dayTextView.setText(day);
        TextView monthTextView = view.findViewById(R.id.monthTextView);
        monthTextView.setTypeface(app.getBoldTypeface());
        monthTextView.setText(TavIrAppHelper.getMonthName(month).toUpperCase());
        TextView yearTextView = view.findViewById(R.id.yearTextView);
        yearTextView.setTypeface(app.getMediumTypeface());
        yearTextView.setText(year);
        ImageView bankImageView = view.findViewById(R.id.bankImageView);
        TextView bankTextView = view.findViewById(R.id.bankTextView);
        // Visibility is set in both branches because a recycled row may still carry the state of a
        // previous event.
        if (event.getEventBank() != null) {
            bankImageView.setVisibility(View.VISIBLE);
            bankTextView.setVisibility(View.VISIBLE);
            bankTextView.setText(event.getEventBank());
        } else {
            bankImageView.setVisibility(View.GONE);
            bankTextView.setVisibility(View.GONE);
        }
        ImageView locationImageView = view.findViewById(R.id.locationImageView);
        TextView locationTextView = view.findViewById(R.id.locationTextView);
        if (event.getEventLocation() != null) {
            locationImageView.setVisibility(View.VISIBLE);
            locationTextView.setVisibility(View.VISIBLE);
            locationTextView.setText(event.getEventLocation());
        } else {
            locationImageView.setVisibility(View.GONE);
            locationTextView.setVisibility(View.GONE);
        }
        TextView moreTextView = view.findViewById(R.id.moreTextView);
        moreTextView.setOnClickListener(new AddEventToCalendarClickListener(this, event));
        ImageView moreImageView = view.findViewById(R.id.moreImageView);
        moreImageView.setOnClickListener(new AddEventToCalendarClickListener(this, event));
        LinearLayout dateLinearLayout = view.findViewById(R.id.dateLinearLayout);
        // Even positions get the darker blue and odd ones the lighter, e.g. row 0 is #3670a3 and
        // row 1 is #74baef.
        String backgroundColor = i % 2 == 0 ? "#3670a3" : "#74baef";
        dateLinearLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        return view;
    }

}
