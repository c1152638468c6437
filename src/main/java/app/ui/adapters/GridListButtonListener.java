package app.ui.adapters;

import android.view.View;

import com.brirovel.ir.models.Document;

/**
 * Opens the document's content section, as the title and image listeners do.
 */
class GridListButtonListener implements View.OnClickListener {
    final DocumentGridAdapter adapter;
    final Document document;

    GridListButtonListener(final DocumentGridAdapter adapter, final Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    public void onClick(final View view) {
        this.adapter.openDocument(this.document);
    }
}
