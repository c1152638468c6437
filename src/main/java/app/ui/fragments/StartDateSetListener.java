/*
 * Applies a start date picked in the stock info picker. It builds a zero-padded ISO date, and only
 * if that date is not after the owner's end date does it update the button, store the date and
 * request new data.
 */
package app.ui.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brirovel.ir.core.TavIrAppHelper;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener 
{
	final StockInfoFragment owner;
	
	StartDateSetListener(StockInfoFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) 
	{
		// DatePicker months are zero-based, so one is added and single digits get padded;
		// monthOfYear 2 and dayOfMonth 5 give "03" and "05".
		String monthAsString = Integer.toString(monthOfYear + 1);
		if(monthAsString.length() == 1)
			monthAsString = "0" + monthAsString;

		String dayAsString = Integer.toString(dayOfMonth);
		if(dayAsString.length() == 1)
			dayAsString = "0" + dayAsString;

		String date = "" + year + "-" + monthAsString + "-" + dayAsString;

		if(TavIrAppHelper.isDateBeforeOrEqual(date, this.owner.endDateIso))
		{
			String monthOfTheYear = Integer.toString(monthOfYear + 1);
			if(monthOfTheYear.length() == 1)
				monthOfTheYear = "0" + monthOfTheYear;
	
			String dayOfTheMonth = Integer.toString(dayOfMonth);
			if(dayOfTheMonth.length() == 1)
				dayOfTheMonth = "0" + dayOfTheMonth;
	
			if(this.owner.startDateButton != null)
				this.owner.startDateButton.setText(dayOfTheMonth+" / "+monthOfTheYear+" / "+ year);
	
			this.owner.startDateIso = year+"-"+monthOfTheYear+"-"+dayOfTheMonth;
			this.owner.requestData();
		}
	}
}
