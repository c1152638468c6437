package app.ui.fragments;

import android.view.View;

/**
 * Opens or closes the assembly year filter when the picker is clicked.
 */
class YearPickerClickListener2 implements View.OnClickListener {
    final AssemblyFragment fragment;

    YearPickerClickListener2(AssemblyFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.toggleFilterDialog();
    }
}
