/*
 * Shares a document's title and link as plain text through the system share chooser. Labels are in
 * Turkish when the app language is "TR" and in English otherwise.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

class DocumentShareClickListener implements View.OnClickListener {

    final DocumentAdapter adapter;

    final Document document;

    DocumentShareClickListener(DocumentAdapter adapter, Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public void onClick(View view) {
        // A document with a null title shares an empty string, because the text is built only
        // inside the title check.
        String shareText = "";
        if (document.getTitle() != null) {
            if (TavIrAppHelper.getLanguage().equals("TR"))
                shareText = "Doküman Başlığı : " + document.getTitle() + " Doküman Linki : " + document.getDownloadLink();
            else
                shareText = "Document Title : " + document.getTitle() + " Document Link : " + document.getDownloadLink();
        }
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
        // The chooser title comes from the share string resource.
        adapter.activity.startActivity(Intent.createChooser(sharingIntent, TavIrAppHelper.getRes().getResources().getString(R.string.share)));
    }

}
