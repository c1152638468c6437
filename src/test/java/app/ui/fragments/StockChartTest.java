/*
 * Checks the stock chart screen at a fixed xxhdpi phone size, so touch positions land on known
 * data points. Each date change goes through the fragment's own DatePickerDialogs and starts a
 * load; the test waits for that load to end by watching the progress bar turn GONE. touch reads
 * the info box that shows while a finger is down. pickTheDataYear pins the range to the year the
 * server's data covers, so the asserted values hold whatever today is.
 */
package app.ui.fragments;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stock chart: the last 12 months from the server, the info box on touch, comparison and the date rules. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StockChartTest extends AppHarness {

	/**
	 * A negative x counts from the right edge, so -1 is the last pixel, which is the range's last
	 * day. The box must be visible during the press and gone after the up event. Its three texts
	 * are joined with '|'.
	 */
	private static String touch(MainActivity main, float x) {
		LinearLayout chart = view(main, R.id.chartLinearLayout);
		chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x < 0 ? chart.getWidth() + x : x, 100, 0));
		assertEquals(View.VISIBLE, view(main, R.id.paperinfoLinearLayout).getVisibility());
		String info = ((TextView) view(main, R.id.paperdateTextView)).getText() + "|"
				+ ((TextView) view(main, R.id.companyNameTextView)).getText() + "|"
				+ ((TextView) view(main, R.id.companyValueTextView)).getText();
		chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(View.GONE, view(main, R.id.paperinfoLinearLayout).getVisibility());
		return info;
	}

	private static void pick(DatePickerDialog picker, View button, int year, int month, int day) {
		button.performClick();
		// The button must show this very picker, not some other dialog.
		assertTrue(ShadowDialog.getLatestDialog() == picker && picker.isShowing());
		picker.getDatePicker().updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Sets the range 12.12.2025 - 11.12.2026, the last year of the server's chart data, whatever today is. */
	private static void pickTheDataYear(StockInfoFragment chart) throws Exception {
		// DatePicker months count from 0, so 11 is December.
		pick(chart.startDatePicker, chart.startDateButton, 2025, 11, 12);
		// Each pick starts a load, and this waits for it to end before the end date is picked.
		await(() -> chart.progressBar.getVisibility() == View.GONE);
		pick(chart.endDatePicker, chart.endDateButton, 2026, 11, 11);
		await(() -> chart.progressBar.getVisibility() == View.GONE);
	}

	@Test
	public void chartShowsLastTwelveMonthsAndTouchShowsTheDay() throws Exception {
		MainActivity main = startApp();
		open(main, "stockinformation");
		StockInfoFragment chart = (StockInfoFragment) content(main);
		await(() -> chart.progressBar.getVisibility() == View.GONE);
		DateTimeFormatter button = DateTimeFormatter.ofPattern("dd / MM / yyyy");
		// The default range runs from twelve months ago to today, in the buttons' dd / MM / yyyy
		// form.
		assertEquals(LocalDate.now().minusMonths(12).format(button), chart.startDateButton.getText().toString());
		assertEquals(LocalDate.now().format(button), chart.endDateButton.getText().toString());

		pickTheDataYear(chart);
		// At the last day the box shows the date, the symbol and Volume labels, and the price and
		// volume values.
		assertEquals("11.12.2026|TAVHL: \nVolume: \n|237.99\n3,740,741", touch(main, -1));
	}

	@Test
	public void comparisonTabRedrawsWithSeveralSeries() throws Exception {
		MainActivity main = startApp();
		open(main, "stockinformation");
		StockInfoFragment chart = (StockInfoFragment) content(main);
		await(() -> chart.progressBar.getVisibility() == View.GONE);
		pickTheDataYear(chart);
		// After these tab taps the box lists three series plus volume, each value on its own line.
		chart.firstStockTab.performClick();
		chart.thirdStockTab.performClick();
		idle();
		assertEquals("11.12.2026|TAVHL: \nTHYAO: \nCLEBI: \nVolume: \n|-4.04\n16.63\n39.79\n3,740,741", touch(main, -1));

		// 05.10.2026 - 07.12.2026: no index of the three is below 0, and the top y label is the highest, 46.74, cut to 46.7.
		pick(chart.startDatePicker, chart.startDateButton, 2026, 9, 5);
		await(() -> chart.progressBar.getVisibility() == View.GONE);
		pick(chart.endDatePicker, chart.endDateButton, 2026, 11, 7);
		await(() -> chart.progressBar.getVisibility() == View.GONE);
		List<String> labels = new ArrayList<>();
		((LinearLayout) view(main, R.id.chartLinearLayout)).getChildAt(0).draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				labels.add(text);
			}
		});
		// 46.70 is the two-decimal form of the top label worked out in the comment above.
		assertTrue(labels.toString(), labels.contains("46.70"));
	}

	@Test
	public void startAfterEndAndEndBeforeStartAreIgnored() throws Exception {
		MainActivity main = startApp();
		open(main, "stockinformation");
		StockInfoFragment chart = (StockInfoFragment) content(main);
		await(() -> chart.progressBar.getVisibility() == View.GONE);
		String start = chart.startDateButton.getText().toString();
		String end = chart.endDateButton.getText().toString();

		// A start date after the end date is ignored: the text stays the same and no load starts,
		// so the bar stays hidden.
		pick(chart.startDatePicker, chart.startDateButton, 2099, 0, 1);
		assertEquals(start, chart.startDateButton.getText().toString());
		assertEquals(View.GONE, chart.progressBar.getVisibility());

		// 1 June 2026 (month 5) is accepted and reloads the chart, and a touch at x 80 lands on
		// that first day.
		pick(chart.startDatePicker, chart.startDateButton, 2026, 5, 1);
		assertEquals("01 / 06 / 2026", chart.startDateButton.getText().toString());
		await(() -> chart.progressBar.getVisibility() == View.GONE);
		assertTrue(touch(main, 80).startsWith("01.06.2026|"));

		// 29 May falls before the new start, so the end pick is ignored and the right edge still
		// shows 11.12.2026.
		pick(chart.endDatePicker, chart.endDateButton, 2026, 4, 29);
		assertEquals(end, chart.endDateButton.getText().toString());
		assertEquals(View.GONE, chart.progressBar.getVisibility());
		assertTrue(touch(main, -1).startsWith("11.12.2026|"));
	}
}
