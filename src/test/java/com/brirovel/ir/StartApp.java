/*
 * Starts the app through AppHarness and prints what a user first sees: the content fragment, every
 * side-menu group and child by English name, and the quote fields. It then draws the whole window
 * into a bitmap, which needs native graphics mode, and writes it as a PNG under target/screens.
 */
package com.brirovel.ir;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.models.ChildItem;
import com.brirovel.ir.models.GroupItem;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;


/**
 * The start (bash stubs/start): runs the app under Robolectric from the manifest's launcher
 * activity as a phone does, against the IR server stand-in. Not a test: surefire's default run
 * leaves it out by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

	@Test
	public void start() throws Exception {
		MainActivity main = AppHarness.startApp();
		System.out.println("Started " + main.getClass().getSimpleName() + " showing " + content(main).getClass().getSimpleName());

		ExpandableListView menu = main.findViewById(R.id.menuExpandableListView);
		ExpandableListAdapter adapter = menu.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			System.out.println("Menu: " + ((GroupItem) adapter.getGroup(g)).getNameEN());
			for (ChildItem child : ((GroupItem) adapter.getGroup(g)).getChildItems()) {
				System.out.println("Menu:   " + child.getNameEN());
			}
		}
		// These are the quote views, printed by resource entry name. startApp has already waited
		// until the first of them holds text.
		int[] quotes = {R.id.tavhlLastPriceTextView, R.id.tavhlChangeTextView, R.id.iseLastPriceTextView,
				R.id.iseChangeTextView, R.id.detailtavpreviousCloseTextView, R.id.detailtavOpenTextView,
				R.id.detailtavDayHighTextView, R.id.detailtavDayLowTextView, R.id.currentDateTextView};
		for (int id : quotes) {
			System.out.println("Quote " + main.getResources().getResourceEntryName(id) + ": "
					+ ((TextView) main.findViewById(id)).getText());
		}

		View window = main.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out width and height.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File screen = new File("target/screens/main.png");
		// Creates target/screens when it does not exist yet.
		screen.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(screen)) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + screen.getPath());
	}
}
