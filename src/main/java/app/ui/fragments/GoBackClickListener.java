/*
 * Steps the fragment's web view back one page in its history on each click.
 */
package app.ui.fragments;

import android.view.View;

class GoBackClickListener implements View.OnClickListener {
    final WebViewFragment fragment;

    GoBackClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.webView.goBack();
    }
}
