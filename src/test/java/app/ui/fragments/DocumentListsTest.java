/*
 * Opens each document screen by its link id, checks the fragment type and the titles its adapter
 * renders, and on some screens drives the year filter panel or a row action that opens a dialog.
 * shows is the shared entry for screens listed in documentsListView, and filter drives the shared
 * filter button, year picker and label.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The document lists (presentations to general assembly, KAP disclosures): their documents, the year filter, opening a row. */
public class DocumentListsTest extends AppHarness {

	/**
	 * Asks the adapter for a new row view per position (null means nothing to recycle), so it
	 * reads what would be drawn even for rows not on screen; a row without the given id fails with
	 * NullPointerException.
	 */
	static List<String> texts(AdapterView<?> list, int id) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	/**
	 * Starts a fresh app, opens the screen by link id, checks the fragment type and the exact
	 * title order, and returns the list for further steps.
	 */
	private static ListView shows(String linkid, Class<?> screen, String... titles) throws Exception {
		MainActivity main = startApp();
		open(main, linkid);
		assertTrue(screen.isInstance(content(main)));
		ListView list = view(main, R.id.documentsListView);
		assertEquals(Arrays.asList(titles), texts(list, R.id.titleTextView));
		return list;
	}

	/**
	 * Opens the year panel with the filter button, selects the label, then closes the panel by
	 * clicking either the picker or the button again; both paths must hide the panel and show the
	 * label.
	 */
	private static void filter(View screen, String label, boolean byPicker) {
		View button = screen.findViewById(R.id.filterbuttonTextView);
		View panel = screen.findViewById(R.id.yearquarterfilterdialog);
		NumberPicker picker = screen.findViewById(R.id.year);
		button.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The label's index among the displayed values is used as the picker value, which matches
		// only while the picker's minimum is 0.
		picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(label));
		(byPicker ? picker : button).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(label, ((TextView) screen.findViewById(R.id.filterTextView)).getText().toString());
	}

	@Test
	public void presentations() throws Exception {
		shows("presentationsAnnouncement", PresentationListFragment.class, "Investor Presentation Q3 2026", "Investor Presentation Q3 2025");
	}

	@Test
	public void annualReports() throws Exception {
		shows("annualReportPDF", AnnualReportsFragment.class, "Annual Report 2025");
	}

	@Test
	public void onlineAnnualReportRowOpensTheOnlineVersion() throws Exception {
		ListView list = shows("annualReportOnline", OnlineDocumentsFragment.class, "Online Annual Report 2025");
		list.getAdapter().getView(0, null, list).findViewById(R.id.downloadButton).performClick();
		idle();
		WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.contentWebView);
		// The dialog's web view loaded the document's online URL.
		assertEquals("http://ir.investor.example/files/report.pdf", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void trafficResultsYearKeepsThatYearAndAllDocumentsTheWholeList() throws Exception {
		ListView list = shows("trafficResults", TrafficResultsFragment.class, "Traffic Results October 2026", "Traffic Results October 2025");
		// Choosing 2025 with the picker narrows the list; choosing All Documents with the button
		// then restores both rows in their first order.
		filter(list.getRootView(), "2025", true);
		assertEquals(Arrays.asList("Traffic Results October 2025"), texts(list, R.id.titleTextView));
		filter(list.getRootView(), "All Documents", false);
		assertEquals(Arrays.asList("Traffic Results October 2026", "Traffic Results October 2025"), texts(list, R.id.titleTextView));
	}

	@Test
	public void historicalData() throws Exception {
		shows("webKPI", HistoricalDataFragment.class, "Key Performance Indicators Q3 2026");
	}

	@Test
	public void financials() throws Exception {
		shows("ifrsReport", FinancialsListFragment.class, "IFRS Report 2025");
	}

	@Test
	public void webFinancials() throws Exception {
		shows("webFinancials", WebFinancialsFragment.class, "Financial Tables Q3 2026");
	}

	@Test
	public void corporateGovernanceRating() throws Exception {
		shows("corporateGovernanceRatingReport", CorporateGovernanceFragment.class, "Corporate Governance Rating Report 2026");
	}

	@Test
	public void complianceReportsAndTheirYearFilter() throws Exception {
		ListView list = shows("complianceReports", ComplianceReportFragment.class, "Compliance Report 2025");
		// Choosing 2026 leaves the 2025 report listed, so on this screen the chosen year does not
		// remove it.
		filter(list.getRootView(), "2026", false);
		assertEquals(Arrays.asList("Compliance Report 2025"), texts(list, R.id.titleTextView));
	}

	@Test
	public void articlesOfAssociation() throws Exception {
		shows("articlesAssociation", ArticlesFragment.class, "Articles of Association");
	}

	@Test
	public void generalAssembly() throws Exception {
		shows("generalAssembly", AssemblyFragment.class, "General Assembly Information Document 2026");
	}

	@Test
	public void listsWhoseDocumentsHaveNoDateOpenWithTheYearFilterUnwired() throws Exception {
		MainActivity main = startApp();
		// Blanks the announcement date of every document in the shared main structure before any
		// screen is opened, so each screen below builds its list from undated documents.
		for (Document document : TavIrAppHelper.getMainStructure().getDocuments()) {
			document.setAnnouncementDate("");
		}
		for (String linkid : new String[] {"presentationsAnnouncement", "annualReportPDF", "annualReportOnline", "trafficResults",
				"webKPI", "ifrsReport", "webFinancials", "corporateGovernanceRatingReport", "complianceReports",
				"articlesAssociation", "generalAssembly", "kap"}) {
			open(main, linkid);
			view(main, R.id.filterbuttonTextView).performClick();
			// The link id is the failure message, naming the screen; the panel must stay hidden
			// after the button is pressed.
			assertEquals(linkid, View.GONE, view(main, R.id.yearquarterfilterdialog).getVisibility());
		}
	}

	@Test
	public void kapDisclosuresFilterByYearAndMoreOpensTheHtmlDisclosure() throws Exception {
		MainActivity main = startApp();
		open(main, "kap");
		assertTrue(content(main) instanceof KapDisclosureFragment);
		// The KAP screen lists rows in analystsListView instead of documentsListView, so it cannot
		// go through shows.
		ListView list = view(main, R.id.analystsListView);
		assertEquals(Arrays.asList("Material Event Disclosure"), texts(list, R.id.titleTextView));
		filter(list.getRootView(), "2026", true);
		View row = list.getAdapter().getView(0, null, list);
		// Day and year of the disclosure date appear in separate text views of the row.
		assertEquals("11", ((TextView) row.findViewById(R.id.dayTextView)).getText().toString());
		assertEquals("2026", ((TextView) row.findViewById(R.id.yearTextView)).getText().toString());

		row.findViewById(R.id.moreTextView).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Material Event Disclosure", ((TextView) dialog.findViewById(R.id.headerTitleTextView)).getText().toString());
		// The disclosure body is loaded as HTML data with a base URL rather than as a URL, so the
		// check reads the last loaded data.
		assertTrue(shadowOf((WebView) dialog.findViewById(R.id.contentWebView)).getLastLoadDataWithBaseURL().data
				.contains("<p>The company signed a new concession agreement.</p>"));
	}
}
