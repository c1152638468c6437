package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Writes the tapped option into the target text view, if one was set, then closes the dialog.
 */
class OptionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final OptionsDialogFragment owner;

    OptionItemClickListener(OptionsDialogFragment owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list holds String options from the ArrayAdapter, so the cast holds for every
        // position.
        String value = (String) owner.optionsList.getItemAtPosition(position);
        if (owner.selectedTextView != null)
            owner.selectedTextView.setText(value);
        owner.dismiss();
        return;
    }
}
