/*
 * Switches the stock chart to the monthly range by giving the monthly tab the bluecolor drawable
 * and the daily and weekly tabs the darlbluecolor drawable.
 */
package app.ui.fragments;

import android.view.View;

import app.constants.DateType;

import com.brirovel.ir.R;

class MonthlyFilterClickListener implements android.view.View.OnClickListener {
    final StockInfoFragment owner;

    MonthlyFilterClickListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.dailyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusdarlbluecolor));
        owner.weeklyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusdarlbluecolor));
        owner.monthlyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusbluecolor));
        // The date type must be stored before refreshChart, because the redraw reads it from the
        // owner.
        owner.dateType = DateType.dateTypeMONTHLY;
        owner.refreshChart();
        return;
    }

}
