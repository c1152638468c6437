/*
 * Switches the stock chart to the weekly range by giving the weekly tab the bluecolor drawable and
 * the daily and monthly tabs the darlbluecolor drawable.
 */
package app.ui.fragments;

import android.view.View;

import app.constants.DateType;

import com.brirovel.ir.R;

class WeeklyFilterClickListener implements android.view.View.OnClickListener {
    final StockInfoFragment owner;

    WeeklyFilterClickListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.dailyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusdarlbluecolor));
        owner.weeklyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusbluecolor));
        owner.monthlyTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusdarlbluecolor));
        // The date type must be stored before refreshChart, because the redraw reads it from the
        // owner.
        owner.dateType = DateType.dateTypeWEEKLY;
        owner.refreshChart();
        return;
    }

}
