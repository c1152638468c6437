package app.ui.adapters;

import android.view.View;

import com.brirovel.ir.models.Document;

/**
 * Same action as GridListButtonListener.
 */
class GridImageClickListener implements View.OnClickListener {
    final DocumentGridAdapter adapter;
    final Document document;

    GridImageClickListener(final DocumentGridAdapter adapter, final Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    public void onClick(final View view) {
        this.adapter.openDocument(this.document);
    }
}
