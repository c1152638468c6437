/*
 * Opens the phone dialer with the analyst's number filled in when the call icon is tapped;
 * ACTION_DIAL lets the user confirm the call instead of placing it.
 */
package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brirovel.ir.models.TAVIRAnalyst;

class AnalystCallClickListener implements View.OnClickListener {

    final AnalystAdapter adapter;

    final TAVIRAnalyst analyst;

    AnalystCallClickListener(AnalystAdapter adapter, TAVIRAnalyst analyst) {
        this.adapter = adapter;
        this.analyst = analyst;
    }

    @Override
    public void onClick(View view) {
        String phone = analyst.getPhoneMumber();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        adapter.activity.startActivity(intent);
    }

}
