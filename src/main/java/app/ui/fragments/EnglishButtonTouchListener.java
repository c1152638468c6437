/*
 * Touch handler for the English button of the settings dialog. ACTION_DOWN restyles both buttons
 * so English looks selected. ACTION_UP sets the language to EN, dismisses the dialog, clears the
 * helper's main structure, finishes the stored activity and starts MainActivity again.
 */
package app.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.core.TavIrAppHelper;

class EnglishButtonTouchListener implements View.OnTouchListener {
    final SettingsFragment fragment;

    EnglishButtonTouchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TavIrAppHelper.setLanguage("EN");
            this.fragment.dismiss();
            TavIrAppHelper.mainStructure = null;
            this.fragment.activity.finish();
            this.fragment.activity.startActivity(new Intent(this.fragment.getActivity(), MainActivity.class));
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.fragment.turkishButton.setBackgroundResource(R.drawable.language_left_button);
            this.fragment.englishButton.setBackgroundResource(R.drawable.language_pressed_right_button);
            this.fragment.turkishButton.setTextColor(Color.parseColor("#0D518D"));
            this.fragment.englishButton.setTextColor(Color.parseColor("#ffffff"));
            return true;
        }
        // Other actions, such as moves, are not consumed.
        return false;
    }
}
