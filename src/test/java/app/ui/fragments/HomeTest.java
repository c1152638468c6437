/*
 * Drives the home screen the way a user does. The first test sets Turkish before startApp builds
 * MainActivity, so the slider holds the TR slides; it then clicks each slide and inspects the web
 * view in the latest dialog. The second test reads the titles in the latest-documents grid, then
 * taps a title or an image and checks which section fragment replaces the content. The language
 * and the last-documents list are static state in TavIrAppHelper, so each is changed before the
 * screen that reads it is built again.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.constants.ContentType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the featured-item slider and the latest-documents grid. */
public class HomeTest extends AppHarness {

	@Test
	public void sliderShowsTheLanguagesSlidesAndOpensThem() throws Exception {
		// The helper gets the application before setLanguage runs, and the language is set before
		// startApp, so the slider is built in Turkish.
		TavIrAppHelper.setApplication((TAVIRApplication) RuntimeEnvironment.getApplication());
		TavIrAppHelper.setLanguage("TR");
		MainActivity main = startApp();
		SliderLayout slider = view(main, R.id.slider);
		// The two slides take two paths. The first opens an external PDF URL with loadUrl, and the
		// second shows an internal item whose HTML body goes through loadDataWithBaseURL.
		assertEquals(2, slider.getChildCount());
		assertEquals(View.VISIBLE, slider.getChildAt(0).getVisibility());

		slider.getChildAt(0).performClick();
		// Idling lets the click's dialog appear before getLatestDialog reads it.
		idle();
		WebView external = ShadowDialog.getLatestDialog().findViewById(R.id.contentWebView);
		assertEquals("https://ir.investor.example/files/presentation.pdf", shadowOf(external).getLastLoadedUrl());

		slider.getChildAt(1).performClick();
		idle();
		Dialog internal = ShadowDialog.getLatestDialog();
		assertEquals("2026 3Ç Sonuçları", ((TextView) internal.findViewById(R.id.headerTitleTextView)).getText().toString());
		assertTrue(shadowOf((WebView) internal.findViewById(R.id.contentWebView)).getLastLoadDataWithBaseURL().data
				.contains("<p>Gelirler yıllık %12 arttı.</p>"));
	}

	@Test
	public void gridShowsLatestDocumentsAndItsImageOrTitleOpensTheSectionOfTheContentType() throws Exception {
		MainActivity main = startApp();
		GridView grid = view(main, R.id.gridView);
		assertEquals(Arrays.asList("Announcements", "Presentations", "Traffic Results"),
				DocumentListsTest.texts(grid, R.id.titleTextView));
		// Index 2 is the third title, Traffic Results. The row comes fresh from getView and is
		// clicked without being laid out, so the test relies on the adapter attaching the listener
		// there.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.titleTextView).performClick();
		idle();
		assertTrue(content(main) instanceof TrafficResultsFragment);

		// A compliance report is appended to the shared last-documents list, and tapping the logo
		// rebuilds home. The grid read again below therefore gains a fourth cell at index 3, and
		// there the image is clicked rather than the title.
		TavIrAppHelper.getLastDocuments().add(TavIrAppHelper.getDocumentsByContentType(ContentType.contentTypeComplianceReport).get(0));
		view(main, R.id.tavlogo).performClick();
		idle();
		grid = view(main, R.id.gridView);
		grid.getAdapter().getView(3, null, grid).findViewById(R.id.documentImageView).performClick();
		idle();
		assertTrue(content(main) instanceof ComplianceReportFragment);
	}
}
