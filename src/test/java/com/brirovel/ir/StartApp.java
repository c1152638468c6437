package com.brirovel.ir;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brirovel.ir.models.ChildItem;
import com.brirovel.ir.models.GroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (bash stubs/start): runs the app under Robolectric from the manifest's launcher
 * activity as a phone does, against the IR server stand-in. Not a test: surefire's default run
 * leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName());
		Intent next = null;
		for (int waited = 0; next == null && waited < 200; waited++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			next = shadowOf(splash).getNextStartedActivity();
		}
		Activity main = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().visible().get();
		TextView price = main.findViewById(R.id.tavhlLastPriceTextView);
		for (int waited = 0; price.getText().length() == 0 && waited < 200; waited++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Started " + main.getClass().getSimpleName());

		ExpandableListView menu = main.findViewById(R.id.menuExpandableListView);
		ExpandableListAdapter adapter = menu.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			System.out.println("Menu: " + ((GroupItem) adapter.getGroup(g)).getNameEN());
			for (ChildItem child : ((GroupItem) adapter.getGroup(g)).getChildItems()) {
				System.out.println("Menu:   " + child.getNameEN());
			}
		}
		int[] quotes = {R.id.tavhlLastPriceTextView, R.id.tavhlChangeTextView, R.id.iseLastPriceTextView,
				R.id.iseChangeTextView, R.id.detailtavpreviousCloseTextView, R.id.detailtavOpenTextView,
				R.id.detailtavDayHighTextView, R.id.detailtavDayLowTextView, R.id.currentDateTextView};
		for (int id : quotes) {
			System.out.println("Quote " + main.getResources().getResourceEntryName(id) + ": "
					+ ((TextView) main.findViewById(id)).getText());
		}

		View window = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File screen = new File("target/screens/main.png");
		screen.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(screen)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + screen.getPath());
	}
}
