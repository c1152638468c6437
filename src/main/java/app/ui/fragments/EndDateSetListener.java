/*
 * Handles the end date chosen in StockInfoFragment's date dialog. It builds a zero-padded
 * yyyy-MM-dd string and drops the choice if it is earlier than the fragment's start date.
 * Otherwise it shows the date on the end-date button as dd / MM / yyyy, stores it in endDateIso
 * and asks the fragment to reload its data.
 */
package app.ui.fragments;

import android.widget.DatePicker;

import com.brirovel.ir.core.TavIrAppHelper;

class EndDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    final StockInfoFragment owner;

    EndDateSetListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so March arrives as 2 and becomes "03" after the +1
        // and the padding.
        String monthOfYearString = Integer.toString(monthOfYear + 1);
        if (monthOfYearString.length() == 1)
            monthOfYearString = "0" + monthOfYearString;

        String dayOfMonthString = Integer.toString(dayOfMonth);
        if (dayOfMonthString.length() == 1)
            dayOfMonthString = "0" + dayOfMonthString;

        String dateString = year + "-" + monthOfYearString + "-" + dayOfMonthString;

        // A rejected date is silently ignored: the button, endDateIso and the loaded data stay as
        // they were.
        if (!TavIrAppHelper.isDateBeforeOrEqual(owner.startDateIso, dateString)) {
            return;
        }

        monthOfYearString = Integer.toString(monthOfYear + 1);
        if (monthOfYearString.length() == 1)
            monthOfYearString = "0" + monthOfYearString;

        dayOfMonthString = Integer.toString(dayOfMonth);
        if (dayOfMonthString.length() == 1)
            dayOfMonthString = "0" + dayOfMonthString;

        if (owner.endDateButton != null) {
            owner.endDateButton.setText(dayOfMonthString + " / " + monthOfYearString + " / " + year);
        }

        owner.endDateIso = year + "-" + monthOfYearString + "-" + dayOfMonthString;
        owner.requestData();
    }
}
