/*
 * Exercises each action of the settings dialog, which opens from the main screen's settings
 * button. openSettings idles so that the dialog is showing before ShadowDialog.getLatestDialog
 * returns it, and every test starts a fresh app. The language and notification choices are checked
 * against TavIrAppHelper's saved state. Rate and share are checked through the intents the
 * activity started, and the privacy page through the shadow of the viewer's WebView.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.core.TavIrAppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings dialog's jobs: language, notifications, rate, share, privacy page in the web viewer. */
public class SettingsTest extends AppHarness {

	private static Dialog openSettings(MainActivity main) {
		view(main, R.id.settingsButton).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void turkishButtonSavesTrAndRestartsMainInTurkish() throws Exception {
		MainActivity main = startApp();
		Dialog settings = openSettings(main);
		TextView turkish = settings.findViewById(R.id.turkishButton);
		// A down event on its own changes only the pressed look: the text turns white while the
		// saved language stays EN.
		turkish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(Color.WHITE, turkish.getCurrentTextColor());
		assertEquals("EN", TavIrAppHelper.getLanguage());

		// The up event completes the tap. TR is saved, the dialog closes, and MainActivity
		// finishes and starts itself again.
		turkish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
		assertEquals("TR", TavIrAppHelper.getLanguage());
		assertFalse(settings.isShowing());
		assertTrue(main.isFinishing());
		Intent restart = shadowOf(main).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

		// Robolectric only records the restart intent, so it is built into a new activity here.
		// That activity's menu and grid must then come out in Turkish.
		MainActivity turkishMain = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
		idle();
		ExpandableListView menu = view(turkishMain, R.id.menuExpandableListView);
		assertEquals("Ana Sayfa", ((TextView) menu.getExpandableListAdapter().getGroupView(0, false, null, menu).findViewById(R.id.groupNameTextView)).getText().toString());
		GridView grid = view(turkishMain, R.id.gridView);
		assertEquals("Duyurular",
				((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.titleTextView)).getText().toString());
	}

	@Test
	public void notificationToggleIsSavedAndShownOnReopen() throws Exception {
		MainActivity main = startApp();
		Dialog settings = openSettings(main);
		// A fresh app shows notifications as on.
		assertTrue(((android.widget.RadioButton) settings.findViewById(R.id.on)).isChecked());
		settings.findViewById(R.id.off).performClick();
		assertFalse(TavIrAppHelper.isNotificationsEnabled());
		// Closing and reopening builds a new dialog, so the checked button below has to come from
		// the saved setting.
		settings.findViewById(R.id.closeImageView).performClick();
		idle();

		settings = openSettings(main);
		assertTrue(((android.widget.RadioButton) settings.findViewById(R.id.off)).isChecked());
	}

	@Test
	public void rateOpensStorePageOrToastsWithoutStoreApp() throws Exception {
		MainActivity main = startApp();
		Dialog settings = openSettings(main);
		settings.findViewById(R.id.rateUsLinearLayout).performClick();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The market URI carries the app's package id.
		assertEquals("market://details?id=com.brirovel.ir", market.getDataString());

		// With checkActivities on, starting an intent that no activity resolves throws, and the
		// rate action answers with the couldn't-launch toast.
		shadowOf(main.getApplication()).checkActivities(true);
		settings.findViewById(R.id.rateUsLinearLayout).performClick();
		assertEquals(main.getString(R.string.couldntlaunchmarket), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsInstallLinkThroughChooser() throws Exception {
		MainActivity main = startApp();
		openSettings(main).findViewById(R.id.shareUsLinearLayout).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		// The text must begin with the app's name and contain its Play Store link.
		assertTrue(text, text.startsWith("Northwind Investor Relations Android"));
		assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.brirovel.ir"));
	}

	@Test
	public void privacyPageOpensInWebViewerWhoseButtonsReachTheWebView() throws Exception {
		MainActivity main = startApp();
		Dialog settings = openSettings(main);
		settings.findViewById(R.id.legalInformationLabelTextView).performClick();
		idle();
		Dialog viewer = ShadowDialog.getLatestDialog();
		// The viewer is a second dialog shown over settings, not one that replaces it.
		assertTrue(viewer != settings && viewer.isShowing());
		assertEquals(main.getString(R.string.termofservice),
				((TextView) viewer.findViewById(R.id.headerTitleTextView)).getText().toString());
		WebView webView = viewer.findViewById(R.id.contentWebView);
		ShadowWebView web = shadowOf(webView);
		// The privacy page is local HTML loaded through loadDataWithBaseURL, not fetched by URL.
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>Personal data is used only to answer your requests.</p>"));

		String link = "http://ir.investor.example/files/results.pdf";
		// Returning true means the client handles the link itself by loading it into the same
		// WebView, which getLastLoadedUrl confirms.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, web.getLastLoadedUrl());
		// The shadow's history is filled by hand so that back and forward have entries to move
		// between. Back lands on the first entry and forward returns to the link.
		web.pushEntryToHistory("about:privacy");
		web.pushEntryToHistory(link);
		viewer.findViewById(R.id.previouspageImageView).performClick();
		assertEquals("about:privacy", webView.getUrl());
		viewer.findViewById(R.id.nextpageImageView).performClick();
		assertEquals(link, webView.getUrl());
		viewer.findViewById(R.id.refreshpageImageView).performClick();
		// Refresh reloads the page exactly once.
		assertEquals(1, web.getReloadInvocations());

		viewer.findViewById(R.id.closeImageView).performClick();
		idle();
		assertFalse(viewer.isShowing());
		// Closing the viewer leaves settings open beneath it.
		assertTrue(settings.isShowing());
	}
}
