/*
 * Handles a tap on an event row's add-to-calendar controls. It checks the event's date and either
 * shows an error dialog or hands the event to TavIrAppHelper to add it to the calendar, using the
 * adapter's activity and fragment manager.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.fragments.InformationDialogFragment;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.TAVIREvent;

class AddEventToCalendarClickListener implements View.OnClickListener {

    final EventAdapter adapter;

    final TAVIREvent event;

    AddEventToCalendarClickListener(EventAdapter adapter, TAVIREvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.DialogFragment dialog;
        // A missing date and a date the helper reports as not in the future each choose an error
        // dialog; only the remaining case reaches the calendar helper.
        if (event.getEventDate() == null)
            dialog = new InformationDialogFragment(adapter.activity, adapter.activity.getString(R.string.errortitle), adapter.activity.getString(R.string.eventdateisnotdefined), false, "eventdateisnotdefined", null);
        else if (TavIrAppHelper.isDateNotInFuture(event.getEventDate())) {
            dialog = new InformationDialogFragment(adapter.activity, adapter.activity.getString(R.string.errortitle), adapter.activity.getString(R.string.eventdateisinpast), false, "eventdateisinpast", null);
        } else {
            // The event date is passed as both start and end, and returning here skips the dialog
            // show below.
            TavIrAppHelper.addEventToCalendar(adapter.activity, adapter.fragmentManager, event.getEventTitle(), event.getEventDate(), event.getEventDate());
            return;
        }
        dialog.show(adapter.fragmentManager, "Information Fragment");
    }

}
