package app.ui.adapters;

import android.view.View;

import app.ui.fragments.InformationDialogFragment;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.TAVIREvent;

/**
 * Has the same checks as EventInfoClickListener; it is wired to the "more" image while the other
 * one serves the "more" text.
 */
class EventMoreClickListener implements View.OnClickListener {

    final EventAdapter adapter;

    final TAVIREvent event;

    EventMoreClickListener(EventAdapter adapter, TAVIREvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.DialogFragment dialog;
        // A null date must be rejected before the future-date check.
        if (event.getEventDate() == null)
            dialog = new InformationDialogFragment(adapter.activity, adapter.activity.getString(R.string.errortitle), adapter.activity.getString(R.string.eventdateisnotdefined), false, "eventdateisnotdefined", null);
        else if (TavIrAppHelper.isDateNotInFuture(event.getEventDate())) {
            dialog = new InformationDialogFragment(adapter.activity, adapter.activity.getString(R.string.errortitle), adapter.activity.getString(R.string.eventdateisinpast), false, "eventdateisinpast", null);
        } else {
            // Start and end are both the event date. The method returns early, so no dialog is
            // shown once the event is added.
            TavIrAppHelper.addEventToCalendar(adapter.activity, adapter.fragmentManager, event.getEventTitle(), event.getEventDate(), event.getEventDate());
            return;
        }
        dialog.show(adapter.fragmentManager, "Information Fragment");
    }

}
