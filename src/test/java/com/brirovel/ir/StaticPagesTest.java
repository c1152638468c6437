/*
 * Checks that each static content page, picked by its menu link id, opens the expected fragment
 * type, shows its title in the header, loads HTML with a known snippet into the content WebView,
 * and shows the save button and PDF subtitle only for pages with a document. Every page test goes
 * through page(), which opens the link and then asserts in a fixed order; the tests differ only in
 * their arguments. The last test touches the shareholder page's WebView. It checks that a short
 * tap on an image whose URL carries isFullScreen=true opens the image viewer dialog, while a drag
 * or a tap on a plain image does not.
 */
package com.brirovel.ir;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirovel.ir.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.ui.fragments.OrganizationalStructureFragment;
import app.ui.fragments.CommitteesFragment;
import app.ui.fragments.CompanyOverviewFragment;
import app.ui.fragments.DividendHistoryFragment;
import app.ui.fragments.DividendPolicyFragment;
import app.ui.fragments.ShareholderStructureFragment;
import app.ui.fragments.ImageViewerFragment;
import app.ui.fragments.InvestorCalculatorFragment;
import app.ui.fragments.RiskManagementFragment;
import app.ui.fragments.StaticPageFragment;
import app.ui.fragments.ExpectationsFragment;
import app.ui.fragments.SustainabilityReportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Static pages from the server's content and their full-screen images. */
public class StaticPagesTest extends AppHarness {

	/**
	 * The document flag sets the expected state of both download views. True requires them to be
	 * VISIBLE with fixed English texts; false requires GONE, so a page that only makes them
	 * INVISIBLE fails.
	 */
	private static MainActivity page(String linkid, Class<?> screen, String title, String html, boolean document) throws Exception {
		MainActivity main = startApp();
		open(main, linkid);
		assertTrue(screen.isInstance(content(main)));
		assertEquals(title, ((TextView) view(main, R.id.headerTitleTextView)).getText().toString());
		// Reads the HTML that Robolectric recorded from the last loadDataWithBaseURL call. The
		// check uses contains rather than equals, so html only has to be a fragment of the page,
		// tags included where given.
		assertTrue(shadowOf((WebView) view(main, R.id.contentWebView)).getLastLoadDataWithBaseURL().data.contains(html));
		TextView button = view(main, R.id.downloadDocumentButton);
		TextView subtitle = view(main, R.id.downloadTitleTextView);
		assertEquals(document ? View.VISIBLE : View.GONE, button.getVisibility());
		assertEquals(document ? View.VISIBLE : View.GONE, subtitle.getVisibility());
		// The texts are checked only for document pages, because hidden views may keep any text.
		if (document) {
			assertEquals("Save", button.getText().toString());
			assertEquals("Download (PDF)", subtitle.getText().toString());
		}
		return main;
	}

	@Test
	public void codeOfEthics() throws Exception {
		page("codeEthics", StaticPageFragment.class, "Code of Ethics", "<p>Honesty, transparency and fairness guide all our work.</p>", false);
	}

	@Test
	public void operationalAndFinancialExpectations() throws Exception {
		page("operasyonelAndFinancialExpectations", ExpectationsFragment.class, "Operational and Financial Expectations",
				"<p>Passenger growth of 6-9% is expected for 2027.</p>", true);
	}

	@Test
	public void organizationalStructure() throws Exception {
		page("organizationalStructure", OrganizationalStructureFragment.class, "Organizational Structure", "The chart shows the management structure.", true);
	}

	@Test
	public void boardCommittees() throws Exception {
		page("boardCommittees", CommitteesFragment.class, "Board Committees",
				"<p>Audit, Corporate Governance and Early Risk Detection committees.</p>", false);
	}

	@Test
	public void shareholderStructure() throws Exception {
		page("shareholderStructure", ShareholderStructureFragment.class, "Shareholder Structure", "Free float: 46%.", false);
	}

	@Test
	public void dividendPolicy() throws Exception {
		page("dividendPolicy", DividendPolicyFragment.class, "Dividend Policy", "<p>At least 50% of distributable profit is paid out.</p>", true);
	}

	@Test
	public void dividendHistory() throws Exception {
		// The snippet is a whole table row, so the markup around the year and the amount must
		// match as well as the values.
		page("dividendHistory", DividendHistoryFragment.class, "Dividend History", "<tr><td>2026</td><td>4,20 TL</td></tr>", false);
	}

	@Test
	public void riskManagement() throws Exception {
		page("riskManagement", RiskManagementFragment.class, "Risk Management",
				"<p>The Early Risk Detection Committee meets every two months.</p>", true);
	}

	@Test
	public void companyOverview() throws Exception {
		page("companyOverview", CompanyOverviewFragment.class, "Company Overview", "The company operates airports in several countries.", true);
	}

	@Test
	public void investmentCalculator() throws Exception {
		page("investmentCalculator", InvestorCalculatorFragment.class, "Investment Calculator",
				"<p>Calculate the value of an investment in the share.</p>", true);
	}

	@Test
	public void sustainabilityReport() throws Exception {
		page("sustainabilityReport", SustainabilityReportFragment.class, "Sustainability Report",
				"<p>Our sustainability report covers energy, emissions and people.</p>", true);
	}

	/**
	 * The hit-test result is set before the events because it is what the WebView reports as the
	 * touched element. Both events share time 0 and x=50; calls differ only in the vertical
	 * distance from downY to upY.
	 */
	private static void touch(WebView web, String image, float downY, float upY) {
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, downY, 0));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, upY, 0));
		idle();
	}

	@Test
	public void tapOnFullScreenImageOpensViewerButDragOrPlainImageDoesNot() throws Exception {
		MainActivity main = startApp();
		open(main, "shareholderStructure");
		WebView web = view(main, R.id.contentWebView);
		String image = "http://ir.investor.example/files/chart.png?isFullScreen=true";
		// A drag: the finger moves 50 pixels (100 to 150) on a full-screen image.
		touch(web, image, 100, 150);
		// A short tap (5 pixels, 100 to 105) on an image whose URL lacks isFullScreen=true.
		touch(web, "http://ir.investor.example/files/chart.png", 100, 105);
		// Neither of the two touches above may have shown a dialog.
		assertNull(ShadowDialog.getLatestDialog());

		// The same 5-pixel tap, now on the full-screen URL, is the only touch expected to open the
		// viewer.
		touch(web, image, 100, 105);
		Dialog viewer = ShadowDialog.getLatestDialog();
		assertTrue(viewer.isShowing());
		// The viewer is looked up by the tag FullPageImageViewFragment in the activity's
		// getFragmentManager() and must be an ImageViewerFragment.
		assertTrue(main.getFragmentManager().findFragmentByTag("FullPageImageViewFragment") instanceof ImageViewerFragment);
		// The drawable is checked through await rather than asserted at once, which allows for the
		// picture arriving after the dialog is already showing.
		await(() -> ((ImageView) viewer.findViewById(R.id.fullImageView)).getDrawable() != null);
	}
}
