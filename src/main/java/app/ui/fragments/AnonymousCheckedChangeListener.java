/*
 * Switches the feedback form into anonymous mode when its radio is checked, making the personal
 * fields optional and the evaluation label required.
 */
package app.ui.fragments;

import android.widget.CompoundButton;

import com.brirovel.ir.R;

class AnonymousCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   final InvestorFeedbackFragment form;
   
   AnonymousCheckedChangeListener(InvestorFeedbackFragment form) {
      this.form = form;
   }

   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // Unchecked events are ignored; unchecking the saved-user radio here fires that radio's
      // listener with false, so the pair never loops.
      if(isChecked) {
         this.form.savedUserRadio.setChecked(false);
         this.form.firstNameField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         this.form.lastNameField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         this.form.phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         this.form.emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         this.form.evaluateLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.required_icon, 0);
         // Errors left from an earlier validation are cleared so fields that are now optional show
         // no complaint.
         this.form.firstNameField.setError(null);
         this.form.lastNameField.setError(null);
         this.form.phoneField.setError(null);
         this.form.emailField.setError(null);
         this.form.evaluateLabel.setError(null);
      }

   }
}
