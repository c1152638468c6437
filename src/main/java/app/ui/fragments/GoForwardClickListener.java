/*
 * Steps the fragment's web view forward one page in its history on each click.
 */
package app.ui.fragments;

import android.view.View;

class GoForwardClickListener implements View.OnClickListener {
    final WebViewFragment fragment;

    GoForwardClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.webView.goForward();
    }
}
