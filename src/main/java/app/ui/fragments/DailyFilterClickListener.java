/*
 * Switches the stock chart to the daily range by giving the daily tab the bluecolor drawable and
 * the other two tabs the darlbluecolor drawable.
 */
package app.ui.fragments;

import android.view.View;

import app.constants.DateType;

import com.brirovel.ir.R;

class DailyFilterClickListener implements android.view.View.OnClickListener {
    final StockInfoFragment owner;

    DailyFilterClickListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
       owner.dailyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusbluecolor));
       owner.weeklyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusdarlbluecolor));
       owner.monthlyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusdarlbluecolor));

       // The date type must be stored before refreshChart, because the redraw reads it from the
       // owner.
       owner.dateType = DateType.dateTypeDAILY;
       owner.refreshChart();
        return;
    }

}
