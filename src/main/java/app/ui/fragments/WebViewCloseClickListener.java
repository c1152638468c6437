package app.ui.fragments;

import android.view.View;

/**
 * Closes the web view dialog (ka() dismisses it).
 */
class WebViewCloseClickListener implements View.OnClickListener {
    final WebViewFragment fragment;

    WebViewCloseClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.ka();
    }
}
