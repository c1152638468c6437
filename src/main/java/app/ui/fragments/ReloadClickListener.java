/*
 * Reloads the page currently shown in the fragment's web view on each click.
 */
package app.ui.fragments;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final WebViewFragment fragment;

    ReloadClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.webView.reload();
    }
}
