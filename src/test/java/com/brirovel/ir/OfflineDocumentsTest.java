/*
 * Checks downloading documents, reading them offline, sharing their links, and the path taken when
 * no PDF reader exists. downloaded mounts external storage, starts the app, opens a document
 * screen and taps its button. The button's text then goes from Downloading to Read as a
 * DocumentDownloader thread saves the file. The offline mark is kept in TavIrAppHelper, and the
 * synchronized blocks hold that class's monitor while they set or read it. The @After method waits
 * until the downloader thread is idle in wait, so one test's transfer does not run into the next
 * test.
 */
package com.brirovel.ir;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.Document;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Documents: download and read offline, share a link, no PDF viewer. */
public class OfflineDocumentsTest extends AppHarness {

	/**
	 * A document with only its link is enough for the offline checks below, which find it by that
	 * link alone.
	 */
	private static Document document(String link) {
		Document document = new Document();
		document.setDownloadLink(link);
		return document;
	}

	private static MainActivity downloaded(String linkid, String link) throws Exception {
		// Storage is set to mounted before startApp, so the download has somewhere to save the
		// file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = startApp();
		open(main, linkid);
		TextView button = view(main, R.id.downloadDocumentButton);
		// The class lock is held across the tap and both checks, so the Downloading text and the
		// offline mark are read straight after the tap.
		synchronized (TavIrAppHelper.class) {
			button.performClick();
			idle();
			assertEquals("Downloading", button.getText().toString());
			assertTrue(TavIrAppHelper.isDocumentOffline(document(link)));
		}
		// Read appears once the transfer has ended.
		await(() -> "Read".equals(button.getText().toString()));
		return main;
	}

	@After
	public void downloaderWaitsAgain() throws Exception {
		await(() -> {
			// Scans every thread for DocumentDownloader.run. If the frame just above run belongs
			// to java.lang.Object, run is blocked in wait, which counts as idle. If no such thread
			// exists, that counts as done too.
			for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
				for (int k = 0; k < stack.length; k++) {
					if (stack[k].getClassName().equals(DocumentDownloader.class.getName()) && stack[k].getMethodName().equals("run")) {
						return k > 0 && stack[k - 1].getClassName().equals("java.lang.Object");
					}
				}
			}
			return true;
		});
	}

	@Test
	public void saveDownloadsTheDocumentAndReadOpensItAsPdf() throws Exception {
		MainActivity main = downloaded("dividendPolicy", "http://ir.investor.example/files/report.pdf");
		File file = new File(main.getExternalFilesDir(null), "report.pdf");
		// The saved file must match the server's file byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/report.pdf")), Files.readAllBytes(file.toPath()));
		// Waiting again lets the downloader make its next pass, after which the file must still be
		// readable by its owner.
		downloaderWaitsAgain();
		assertTrue("the next pass keeps the file readable", Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OWNER_READ));

		// With the file saved, the same button reads it, starting a VIEW intent for
		// application/pdf on the file URI.
		view(main, R.id.downloadDocumentButton).performClick();
		Intent read = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, read.getAction());
		assertEquals("application/pdf", read.getType());
		assertEquals(Uri.fromFile(file), read.getData());
	}

	@Test
	public void failedTransferUnmarksTheDocument() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		startApp();
		Document unreachable = document("http://unknown-host.example/files/report.pdf");
		synchronized (TavIrAppHelper.class) {
			// Marking an unreachable link as offline starts a transfer that fails, and the wait
			// below requires the mark to be cleared afterwards.
			TavIrAppHelper.updateOfflineDocument(unreachable, true);
			assertTrue(TavIrAppHelper.isDocumentOffline(unreachable));
		}
		await(() -> !TavIrAppHelper.isDocumentOffline(unreachable));
	}

	@Test
	public void shareSendsTitleAndLinkThroughAChooser() throws Exception {
		MainActivity main = startApp();
		for (String[] row : new String[][] {{"annualReportPDF", "Annual Report 2025"}, {"annualReportOnline", "Online Annual Report 2025"}}) {
			open(main, row[0]);
			ListView list = view(main, R.id.documentsListView);
			// Row 0 of each list is shared; both rows point to the same file link.
			list.getAdapter().getView(0, null, list).findViewById(R.id.shareButton).performClick();
			Intent chooser = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("Document Title : " + row[1] + " Document Link : http://ir.investor.example/files/report.pdf",
					send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void readWithoutPdfViewerOffersTheStore() throws Exception {
		MainActivity main = downloaded("riskManagement", "http://ir.investor.example/files/results.pdf");
		// With checkActivities on, no activity resolves the PDF intent, so the app shows the
		// reader question instead of starting it.
		shadowOf(main.getApplication()).checkActivities(true);
		view(main, R.id.downloadDocumentButton).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("No PDF reader found. Do you want to download a PDF reader?",
				((TextView) dialog.findViewById(R.id.informationDescriptionTextView)).getText().toString());

		// checkActivities is turned off again so the store intent is recorded rather than thrown
		// as unresolved.
		shadowOf(main.getApplication()).checkActivities(false);
		// The yes button acts on the up event, so a lone ACTION_UP is dispatched to it.
		dialog.findViewById(R.id.informationYesButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
		assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());
		assertFalse(dialog.isShowing());
	}
}
