package app.ui.adapters;

import android.view.View;

import com.brirovel.ir.models.Document;

/**
 * Opens the document's content section; set on the grid cell's image, title and list button.
 */
class ContentSectionClickListener implements View.OnClickListener {
    final DocumentGridAdapter adapter;
    final Document document;

    ContentSectionClickListener(final DocumentGridAdapter adapter, final Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    /**
     * Every click opens the document bound at construction, whichever of the views was tapped.
     */
    public void onClick(final View view) {
        this.adapter.openContentSection(this.document);
    }
}
