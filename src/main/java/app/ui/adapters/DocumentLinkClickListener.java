/*
 * Opens the tapped document's download link in a WebViewFragment, with an empty title argument,
 * shown through the adapter's fragment manager.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.fragments.WebViewFragment;

import com.brirovel.ir.models.Document;

class DocumentLinkClickListener implements View.OnClickListener {

    final DocumentAdapter adapter;

    final Document document;

    DocumentLinkClickListener(DocumentAdapter adapter, Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public void onClick(View view) {
        new WebViewFragment(true, document.getDownloadLink(), false, "").show(adapter.fragmentManager, "WebView Fragment");
    }

}
