/*
 * Starts an email to the analyst when the email icon is tapped, with a fixed subject line, through
 * a chooser of apps that accept the message.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brirovel.ir.models.TAVIRAnalyst;

class AnalystEmailClickListener implements View.OnClickListener {

    final AnalystAdapter adapter;

    final TAVIRAnalyst analyst;

    AnalystEmailClickListener(AnalystAdapter adapter, TAVIRAnalyst analyst) {
        this.adapter = adapter;
        this.analyst = analyst;
    }

    @Override
    public void onClick(View view) {
        String[] emails = new String[]{analyst.getEmailAddress()};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email, and EXTRA_EMAIL
        // expects an array of addresses, hence the one-element array.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "TAV Investor Relations");
        try {
            adapter.activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(adapter.activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}
