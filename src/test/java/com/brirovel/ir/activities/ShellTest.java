/*
 * Exercises the main activity's shell. Starting must land on the home fragment with a non-empty
 * document grid and the quoted last price. The home action toggles the sliding menu together with
 * the transparent overlay, and menu groups expand one at a time. The footer arrow and the back
 * button open and close the quote panel, and the settings dialog closes from its close icon.
 * Several checks read static fields of MainActivity (slidingMenu, transparentOverlay,
 * notifierHidden) rather than the activity instance.
 */
package com.brirovel.ir.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui.fragments.HomeFragment;
import app.ui.fragments.StaticPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shell: start, side menu, home link, quote panel and settings dialog. */
public class ShellTest extends AppHarness {

	@Test
	public void startShowsHomeWithLatestDocumentsAndQuotes() throws Exception {
		MainActivity main = startApp();
		assertTrue(content(main) instanceof HomeFragment);
		GridView grid = view(main, R.id.gridView);
		assertTrue(grid.getAdapter().getCount() > 0);
		// The price text must match exactly, including the two decimals and the space before TL.
		assertEquals("237.99 TL", ((TextView) view(main, R.id.tavhlLastPriceTextView)).getText().toString());
	}

	@Test
	public void homeIconTogglesMenuAndAnEntryReplacesTheContent() throws Exception {
		MainActivity main = startApp();
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(MainActivity.slidingMenu.isMenuShowing());
		assertEquals(View.VISIBLE, MainActivity.transparentOverlay.getVisibility());
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertFalse(MainActivity.slidingMenu.isMenuShowing());
		assertEquals(View.GONE, MainActivity.transparentOverlay.getVisibility());
		// A third click reopens the menu, so the open() that follows starts from a shown menu. The
		// asserts after it then show that choosing an entry also closes the menu and hides the
		// overlay.
		shadowOf(main).clickMenuItem(android.R.id.home);

		open(main, "codeEthics");
		assertTrue(content(main) instanceof StaticPageFragment);
		assertFalse(MainActivity.slidingMenu.isMenuShowing());
		assertEquals(View.GONE, MainActivity.transparentOverlay.getVisibility());

		// The content is checked only after idle(), following the logo click.
		view(main, R.id.tavlogo).performClick();
		idle();
		assertTrue(content(main) instanceof HomeFragment);
	}

	@Test
	public void menuGroupsExpandOneAtATimeAndCollapseWhenTappedAgain() throws Exception {
		MainActivity main = startApp();
		ExpandableListView menu = view(main, R.id.menuExpandableListView);
		// Only groups 1 and 2 are used: tapping 2 must collapse 1, and tapping an expanded group
		// again must collapse it.
		tapGroup(menu, 1);
		assertTrue(menu.isGroupExpanded(1));
		tapGroup(menu, 2);
		assertTrue(menu.isGroupExpanded(2));
		assertFalse(menu.isGroupExpanded(1));
		tapGroup(menu, 2);
		assertFalse(menu.isGroupExpanded(2));
	}

	@Test
	public void footerArrowOpensQuotePanelAndBackClosesIt() throws Exception {
		MainActivity main = startApp();
		view(main, R.id.notifiermenuImageView).performClick();
		// The main looper is advanced by 500 ms before the checks, so delayed work queued within
		// that time has run.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertFalse(MainActivity.notifierHidden);
		assertEquals(View.VISIBLE, view(main, R.id.detailRelativeLayout).getVisibility());

		// Back with the panel open must close the panel rather than finish the activity, hence the
		// isFinishing check.
		main.onBackPressed();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertTrue(MainActivity.notifierHidden);
		assertEquals(View.GONE, view(main, R.id.detailRelativeLayout).getVisibility());
		assertFalse(main.isFinishing());
	}

	@Test
	public void settingsButtonOpensSettingsDialogAndCloseDismissesIt() throws Exception {
		MainActivity main = startApp();
		view(main, R.id.settingsButton).performClick();
		idle();
		// The settings dialog is taken as the latest dialog shown, and its dismissal is checked on
		// that same instance.
		Dialog settings = ShadowDialog.getLatestDialog();
		assertTrue(settings.isShowing());
		settings.findViewById(R.id.closeImageView).performClick();
		idle();
		assertFalse(settings.isShowing());
	}
}
