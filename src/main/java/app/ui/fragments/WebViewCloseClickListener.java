/*
 * Dismisses the owning WebViewFragment on click; the fragment reference is its only state.
 */
package app.ui.fragments;

import android.view.View;

/**
 * Closes the web view dialog.
 */
class WebViewCloseClickListener implements View.OnClickListener {
    final WebViewFragment fragment;

    WebViewCloseClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
