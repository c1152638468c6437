/*
 * Walks the people, calendar and contact screens through the side menu on a fixed tall phone size,
 * checking what the rows show and which intents their controls start. Officer rows expand to a bio
 * and collapse again. Analyst rows start email and dial intents. Calendar rows add an event only
 * when it is dated in the future, and otherwise show an information dialog. The contact marker
 * starts a geo view only once an activity can handle it. getNextStartedActivity removes each
 * recorded intent as it returns it, so the calls read intents in the order they were started.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** People (management, board, analysts), the IR calendar and the contact map. */
@Config(qualifiers = "w411dp-h891dp")
public class PeopleAndCalendarTest extends AppHarness {

	/**
	 * Finds a TextView under row by id and returns its text. A missing view or a view of another
	 * type fails with an exception, not an assertion message.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void officerListsShowNamesAndAGroupExpandsToItsBioAndCollapses() throws Exception {
		MainActivity main = startApp();
		// Each entry holds the menu linkid, the expected header, and the names of the first and
		// second officers.
		String[][] screens = {{"seniorManagement", "Senior Management", "Ayşe Demir", "Mehmet Kaya"},
				{"boardDirectors", "Board of Directors", "Elif Yılmaz", "Can Öztürk"}};
		for (String[] screen : screens) {
			open(main, screen[0]);
			assertEquals(screen[1], text(main.getWindow().getDecorView(), R.id.headerTitleTextView));
			ExpandableListView list = view(main, R.id.officersListView);
			// Idling lets the list lay out its rows before getChildCount is read.
			idle();
			assertEquals(2, list.getChildCount());
			assertEquals(screen[2], text(list.getChildAt(0), R.id.nameTextView));
			assertEquals(screen[3], text(list.getChildAt(1), R.id.nameTextView));

			// Clicking flat position 1 expands group 1. Its child then takes flat position 2, so
			// the bio is read from child 2 while the group row stays at index 1.
			list.performItemClick(list.getChildAt(1), 1, 1);
			// 400 ms of looper time lets the expand animation run to its end, which a plain idle
			// would not do because it does not advance the clock.
			ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
			assertTrue(list.isGroupExpanded(1));
			assertEquals(screen[3] + " has 20 years in aviation.", text(list.getChildAt(2), R.id.detailTextView));
			assertEquals("Less", text(list.getChildAt(1), R.id.moreTextView));

			// The same click collapses the group, leaving two rows again and the label back at
			// More.
			list.performItemClick(list.getChildAt(1), 1, 1);
			ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
			assertFalse(list.isGroupExpanded(1));
			assertEquals(2, list.getChildCount());
			assertEquals("More", text(list.getChildAt(1), R.id.moreTextView));
		}
	}

	@Test
	public void analystRowsSendEmailThroughChooserAndDialThePhone() throws Exception {
		MainActivity main = startApp();
		open(main, "analystInformation");
		ListView list = view(main, R.id.analystsListView);
		idle();
		assertEquals("Deniz Aksoy", text(list.getChildAt(0), R.id.analystNameTextView));
		// Row 1's company confirms that the second row, whose call button is used below, belongs
		// to the second analyst.
		assertEquals("Sample Capital", text(list.getChildAt(1), R.id.companyNameTextView));

		list.getChildAt(0).findViewById(R.id.sendemailImageView).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// message/rfc822 is the MIME type for email messages, and the address is passed as a
		// one-element array.
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] {"deniz.aksoy@research.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		list.getChildAt(1).findViewById(R.id.callanalystImageView).performClick();
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
		assertEquals("+44 20 5550 0102", dial.getData().getSchemeSpecificPart());
	}

	@Test
	public void calendarListsEventsAndMoreAddsOnlyAFutureDatedEvent() throws Exception {
		MainActivity main = startApp();
		open(main, "investmentCalendar");
		ListView list = view(main, R.id.eventsListView);
		idle();
		View future = list.getChildAt(0);
		// The first row is dated 2099, so it counts as future whatever today is. Its six fields
		// are joined with spaces so one assertion covers them all.
		assertEquals("14 MAY 2099 Capital Markets Day 2099 Example Securities Istanbul",
				String.join(" ", text(future, R.id.dayTextView), text(future, R.id.monthTextView), text(future, R.id.yearTextView),
						text(future, R.id.titleTextView), text(future, R.id.bankTextView), text(future, R.id.locationTextView)));
		// Row 2 has no bank, so its bank view is hidden rather than left empty. This row is also
		// the one with no date, used below.
		assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.bankTextView).getVisibility());

		future.findViewById(R.id.moreTextView).performClick();
		Intent insert = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
		assertEquals("Capital Markets Day 2099", insert.getStringExtra(CalendarContract.Events.TITLE));

		// Row 1 is dated in the past. Its image, a second More control, shows the past-date dialog
		// instead of starting an insert intent.
		list.getChildAt(1).findViewById(R.id.moreImageView).performClick();
		idle();
		Dialog past = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.eventdateisinpast), text(past.getWindow().getDecorView(), R.id.informationDescriptionTextView));
		past.dismiss();
		list.getChildAt(2).findViewById(R.id.moreTextView).performClick();
		idle();
		assertEquals(main.getString(R.string.eventdateisnotdefined),
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.informationDescriptionTextView));
		// Neither dialog started an activity. The insert intent was already consumed above, so
		// nothing remains to be read.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void contactMapMarkerOpensGeoIntentOnlyWhenAMapsAppResolves() throws Exception {
		MainActivity main = startApp();
		open(main, "contactInvestorRelations");
		// The recorded markers and the click listener are read straight from the map object held
		// by the fragment.
		GoogleMap map = ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map)).map;
		assertEquals(1, map.markers.size());
		com.google.android.gms.maps.model.Marker marker = map.markers.get(0);
		assertEquals("Contoso Group", marker.title);
		assertEquals(41.1041163, marker.position.latitude, 1e-9);

		// With no activity registered for geo URIs, the click starts nothing.
		map.markerListener.onMarkerClick(marker);
		assertNull(shadowOf(main).getNextStartedActivity());

		ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
		ShadowPackageManager packages = shadowOf(main.getPackageManager());
		// Registering an activity with a VIEW, DEFAULT and geo filter gives the geo intent a
		// handler. DEFAULT is needed because implicit intents only match activities that declare
		// that category.
		packages.addActivityIfNotPresent(maps);
		IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
		geo.addCategory(Intent.CATEGORY_DEFAULT);
		geo.addDataScheme("geo");
		packages.addIntentFilterForActivity(maps, geo);
		map.markerListener.onMarkerClick(marker);
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Only the prefix is checked: latitude, then longitude, then the start of a query after
		// '?'.
		assertTrue(view.getDataString(), view.getDataString().startsWith("geo:41.1041163,28.9865085?"));
	}
}
