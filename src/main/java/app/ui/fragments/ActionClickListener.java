package app.ui.fragments;

import android.view.View;

/**
 * Forwards a click to the fragment's performAction.
 */
class ActionClickListener implements View.OnClickListener {
    final WebViewFragment fragment;

    ActionClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.performAction();
    }
}
