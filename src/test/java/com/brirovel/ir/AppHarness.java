package com.brirovel.ir;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.models.ChildItem;
import com.brirovel.ir.models.GroupItem;

import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does (the manifest's launcher activity, its load from the IR server
 * stand-in, 3 s, then MainActivity) and reaches screens the way a user does: through the side
 * menu's entries.
 */
@RunWith(AppHarness.Runner.class)
public abstract class AppHarness {

	/** Leaves org.apache.http to Apache HttpClient: android-all's older copies of a few of its classes break https. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// Classes under org.apache.http load from the test classpath instead of Robolectric's
			// instrumented android-all.
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("org.apache.http.").build();
		}
	}

	/** Runs the main looper and waits for background work until the condition holds (10 s at most). */
	public static void await(Callable<Boolean> condition) throws Exception {
		// 200 rounds of 50 ms make the 10 s limit. The condition is checked after each looper
		// idle.
		for (int waited = 0; waited < 200; waited++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// Sleeping on the test thread gives background threads time to finish, since idle only
			// runs main-looper tasks.
			Thread.sleep(50);
		}
		// One last check, so a timeout fails with a clear message.
		assertTrue("condition not met in 10 s", condition.call());
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The launcher activity, from the manifest. */
	public static Activity startSplash() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			return Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The launcher, its 3 s with the content load, then the activity it opens, with its quotes loaded. */
	public static MainActivity startApp() throws Exception {
		Activity splash = startSplash();
		Intent[] next = new Intent[1];
		await(() -> {
			// Each round moves the looper clock on 50 ms, so the launcher's delayed start fires
			// after its 3 s of looper time.
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			next[0] = shadowOf(splash).getNextStartedActivity();
			return next[0] != null;
		});
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().visible().get();
		// Quotes arrive in the background. The app counts as ready once the last price is filled
		// in.
		await(() -> main.<android.widget.TextView>findViewById(R.id.tavhlLastPriceTextView).length() > 0);
		return main;
	}

	/** Taps the side menu's entry with this linkid: a child row, or a group with no children. */
	public static void open(MainActivity main, String linkid) {
		ExpandableListView menu = main.findViewById(R.id.menuExpandableListView);
		ExpandableListAdapter adapter = menu.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			GroupItem group = (GroupItem) adapter.getGroup(g);
			// A group that has children matches only through its children, so its own linkid is
			// not taken as a hit.
			if (linkid.equals(group.getLinkID()) && group.getChildItems().isEmpty()) {
				tapGroup(menu, g);
				return;
			}
			for (int c = 0; c < group.getChildItems().size(); c++) {
				if (linkid.equals(((ChildItem) group.getChildItems().get(c)).getLinkID())) {
					// getChildView builds a new row. Clicking it runs the row's own click
					// listener.
					adapter.getChildView(g, c, false, null, menu).performClick();
					idle();
					return;
				}
			}
		}
		throw new AssertionError("no menu entry " + linkid);
	}

	/** Taps a group of the side menu and lets its animation end. */
	public static void tapGroup(ExpandableListView menu, int group) {
		// performItemClick needs the group's flat position. The id passed is the group index.
		menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
		// 500 ms of looper time covers the menu's expand or collapse.
		shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
	}

	/** The fragment shown in the content frame. */
	public static Fragment content(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.contentFramelayout);
	}

	public static <T extends View> T view(Activity activity, int id) {
		return activity.findViewById(id);
	}
}
