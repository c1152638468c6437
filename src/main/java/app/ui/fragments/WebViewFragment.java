/*
 * Shows web content in a dialog, either a URL or an HTML string as chosen by loadFromUrl, with an
 * optional header, a loading spinner and back, forward, refresh and close buttons.
 * ProgressWebViewClient shows the spinner when it is created and hides it when a page finishes. It
 * also keeps every link inside the same WebView.
 */
package app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirovel.ir.R;

import app.ui.adapters.KapDisclosureAdapter;

public class WebViewFragment extends androidx.fragment.app.DialogFragment

{

	WebView webView;
	private TextView headerTitle;
	private ProgressBar loadingSpinner;
	ImageView closeButton;
	private ImageView previousPageButton, nextPageButton, refreshButton;
	private boolean loadFromUrl;
	private boolean showHeader;
	private String content, headerText;

	public class ProgressWebViewClient extends WebViewClient {

		private ProgressBar progressBar;

		public ProgressWebViewClient(ProgressBar progressBar) {
			super();
			this.progressBar = progressBar;

			this.progressBar.setVisibility(View.VISIBLE);
		}

		/**
		 * Loads every clicked link in this WebView and returns true, so no external browser is
		 * asked to open it.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			if (this.progressBar != null) {
				this.progressBar.setVisibility(View.GONE);

			}
		}

	}

	/**
	 * The four values live only in fields of this instance, not in the fragment's arguments
	 * Bundle.
	 */
	@SuppressLint("ValidFragment")
	public WebViewFragment(boolean fromUrl, String content, boolean showHeader,
			String headerText) {
		loadFromUrl = fromUrl;
		this.content = content;
		this.showHeader = showHeader;
		this.headerText = headerText;

	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = inflater
				.inflate(R.layout.fragment_webview, container, false);

		webView = view.findViewById(R.id.contentWebView);
		headerTitle = view.findViewById(R.id.headerTitleTextView);
		loadingSpinner = view
				.findViewById(R.id.loadingspinnerProgressBar);
		closeButton = view.findViewById(R.id.closeImageView);
		previousPageButton = view
				.findViewById(R.id.previouspageImageView);
		refreshButton = view
				.findViewById(R.id.refreshpageImageView);
		nextPageButton = view.findViewById(R.id.nextpageImageView);
		KapDisclosureAdapter.selectedDocument = null;
		final View parent = (View) closeButton.getParent();
		// post runs the task on the UI thread after the current pass, once the parent has been
		// laid out.
		parent.post(new WebViewCloseTouchAreaExpander(this, parent));
		closeButton.setOnClickListener(new WebViewCloseClickListener(this));
		previousPageButton.setOnClickListener(new GoBackClickListener(this));
		nextPageButton.setOnClickListener(new GoForwardClickListener(this));
		refreshButton.setOnClickListener(new ReloadClickListener(this));

		if (showHeader) {
			headerTitle.setVisibility(View.VISIBLE);
			headerTitle.setText(headerText);
		} else {
			headerTitle.setVisibility(View.GONE);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Set before either load call, so the spinner is visible from the first page on.
		webView.setWebViewClient(new ProgressWebViewClient(loadingSpinner));
		if (loadFromUrl) {
			webView.loadUrl(content);
		} else {
			String htmlContent = content;
			// Only the exact lowercase "<html>" counts as a full document; e.g. "<p>Hi</p>" is
			// wrapped in a page with a device-width viewport, while text already containing
			// "<html>" is loaded as given.
			if (!content.contains("<html>")) {
				htmlContent = "<!DOCTYPE html><html xmlns='http://www.w3.org/1999/xhtml'><head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=no'><title>Example Mobile</title></head><body> "
						+ content + " </body></html>";
			}
			webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
		}
		webView.getSettings().setUseWideViewPort(true);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle must run here, before the dialog is created, for DialogTheme to apply.
		setStyle(STYLE_NORMAL, R.style.DialogTheme);

	}

}
