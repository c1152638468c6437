/*
 * Shares a document as plain text through the system chooser, started from the adapter's activity.
 * The text joins the title and download link under language-dependent labels: the TR language uses
 * the localized labels and every other language uses the English ones.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

class ShareClickListener implements View.OnClickListener {
    final DocumentListAdapter adapter;
    final Document document;

    ShareClickListener(final DocumentListAdapter adapter, final Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    public void onClick(final View view) {
        // A null title leaves the text empty, but the chooser still opens, with an empty
        // EXTRA_TEXT.
        String shareText = "";
        if (this.document.getTitle() != null) {
            if (TavIrAppHelper.getLanguage().equals("TR")) {
                shareText = shareText + "Dok\u00fcman Ba\u015fl\u0131\u011f\u0131 : " + this.document.getTitle() + " Dok\u00fcman Linki : " + this.document.getDownloadLink();
            }
            else {
                shareText = shareText + "Document Title : " + this.document.getTitle() + " Document Link : " + this.document.getDownloadLink();
            }
        }
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // The chooser title comes from TavIrAppHelper.getCurrentActivity()'s resources, while the
        // chooser is started from the adapter's activity.
        this.adapter.activity.startActivity(Intent.createChooser(intent, TavIrAppHelper.getCurrentActivity().getResources().getString(R.string.share)));
    }
}
