/*
 * Click listener that forwards every click to AssemblyFragment.toggleFilterDialog, which either
 * shows the panel or applies the picked year.
 */
package app.ui.fragments;

import android.view.View;

class AssemblyYearPickerClickListener implements View.OnClickListener {
    final AssemblyFragment fragment;

    AssemblyYearPickerClickListener(AssemblyFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.toggleFilterDialog();
    }
}
