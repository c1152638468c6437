/*
 * Click handler that flips the first stock tab between the bluecolor and darlbluecolor border
 * drawables and then redraws the chart.
 */
package app.ui.fragments;

import android.view.View;

import com.brirovel.ir.R;

class ToggleFirstClickListener implements android.view.View.OnClickListener {
    final StockInfoFragment owner;

    ToggleFirstClickListener(StockInfoFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Switch the tab between its selected and unselected background
        if (owner.firstStockTab.getBackground().getConstantState().equals(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusbluecolor).getConstantState())) {
            // Reached when the tab shows the bluecolor drawable; constant states are compared
            // because each getDrawable call returns a new drawable object.
            owner.firstStockTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusdarlbluecolor));
        } else {
            // Any other background, including the darlbluecolor one, switches the tab to
            // bluecolor.
            owner.firstStockTab.setBackground(owner.getResources().getDrawable(R.drawable.borderedbuttonwithoutradiusbluecolor));
        }

        owner.refreshChart();
        return;
    }

}
