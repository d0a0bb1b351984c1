/*
 * Drives the launched puzzle activity through its options menu under Robolectric. Key presses and
 * clickMenuItem calls with item ids go in, and each test checks the open panel's titles, the
 * latest dialog or the next started intent. shownMenu reads the window's panel state by
 * reflection, so a closed panel yields an empty list. Tests that change static state (the billing
 * paid flag, ObbevelTrackActivity.adsEnabled) restore it in a finally block, so later tests start
 * from the defaults.
 */
package com.obbevel.hexus.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBilling;
import com.obbevel.common.Ids;
import com.obbevel.common.activity.base.ScoresTotalTab;
import com.obbevel.common.activity.base.Settings;
import com.obbevel.common.activity.base.SettingsTab;
import com.obbevel.common.tracking.GamePrefs;
import com.obbevel.common.tracking.ObbevelTrackActivity;
import com.obbevel.hexus.puzzles.data.ProgressStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The options menu: the Menu and Back keys open it, and each item does its job.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	/** The titles of the options panel's items while it is open, else none. */
	private static List<String> shownMenu(HexusPuzzles activity) {
		// Menu.NONE is 0, the same value as Window.FEATURE_OPTIONS_PANEL, so this fetches the
		// options panel's state; the true argument asks for the state to be created when the
		// window has none yet.
		Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
				ClassParameter.from(int.class, Menu.NONE), ClassParameter.from(boolean.class, true));
		List<String> titles = new ArrayList<String>();
		// A closed panel adds no titles, so a closed menu compares equal to List.of() even if its
		// Menu object still holds items.
		if (ReflectionHelpers.<Boolean>getField(panel, "isOpen")) {
			Menu menu = ReflectionHelpers.getField(panel, "menu");
			for (int i = 0; i < menu.size(); i++) {
				titles.add(menu.getItem(i).getTitle().toString());
			}
		}
		return titles;
	}

	/**
	 * Sends a full press, down then up, to the decor view as a hardware key would reach it, then
	 * lets queued work run for 100 ms before the caller inspects the panel.
	 */
	private static void press(HexusPuzzles activity, int key) {
		activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		AppDriver.idle(100);
	}

	/**
	 * The titles in panel order; the No Ads test expects this same list without "No Ads" once the
	 * game is ad-free.
	 */
	private static final List<String> FIRST_PAGE = List.of("New game", "No Ads", "Help", "Global scores", "Quit", "More...");

	/**
	 * Back must open the same first page rather than finish the activity, which isFinishing
	 * staying false confirms.
	 */
	@Test
	public void menuAndBackKeysOpenTheMenuAndSwitchTurnsThePage() {
		HexusPuzzles activity = AppDriver.launch().get();
		press(activity, KeyEvent.KEYCODE_MENU);
		assertEquals(FIRST_PAGE, shownMenu(activity));
		// The panel is closed first, so the check after Back cannot pass on the panel the Menu key
		// left open.
		activity.closeOptionsMenu();
		AppDriver.idle(100);
		press(activity, KeyEvent.KEYCODE_BACK);
		assertEquals(FIRST_PAGE, shownMenu(activity));
		assertFalse(activity.isFinishing());

		// Item 401 turns to the second page. The page change is delayed: 299 ms later the panel is
		// still closed, and one more millisecond shows the second page's five titles.
		shadowOf(activity).clickMenuItem(401);
		AppDriver.idle(299);
		assertEquals(List.of(), shownMenu(activity));
		AppDriver.idle(1);
		assertEquals(List.of("About", "More games", "Highscores", "Settings", "More..."), shownMenu(activity));
		// Item 402 turns back to the first page after the same 300 ms delay.
		shadowOf(activity).clickMenuItem(402);
		AppDriver.idle(300);
		assertEquals(FIRST_PAGE, shownMenu(activity));
	}

	/** Android does not open the options panel on xlarge screens; the activity reports large while it opens. */
	@Test
	@Config(qualifiers = "xlarge")
	public void menuKeyOpensTheMenuOnAnXLargeScreen() {
		HexusPuzzles activity = AppDriver.launch().get();
		press(activity, KeyEvent.KEYCODE_MENU);
		assertEquals(FIRST_PAGE, shownMenu(activity));
		// After the menu has opened, the configuration must report the xlarge size class again.
		assertEquals(Configuration.SCREENLAYOUT_SIZE_XLARGE,
				activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
	}

	@Test
	public void newGameAsksAndRestartsTheLevelAlsoAfterLeavingIt() {
		HexusPuzzles activity = AppDriver.launch().get();
		// Before a level is open, the new-game item (300) shows no confirmation at all.
		shadowOf(activity).clickMenuItem(300);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AppDriver.tap(AppDriver.findText(activity.getWindow().getDecorView(), "1"));
		AppDriver.idle(100);
		assertEquals(1, activity.currentLevel.getLevelNumber());
		// The tray size, board tiles and games-played count are recorded before any move, so the
		// restart can be compared against them.
		int pieces = activity.pieces.size();
		List<String> tiles = tiles(activity);
		int played = ProgressStore.getInstance().getGamesPlayed();
		placeAPiece(activity);
		assertEquals(pieces - 1, activity.pieces.size());

		shadowOf(activity).clickMenuItem(300);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Start this level again?", shadowOf(dialog).getMessage().toString());
		// Cancel keeps the placed piece: the tray stays one short.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.idle(100);
		assertEquals(pieces - 1, activity.pieces.size());

		shadowOf(activity).clickMenuItem(300);
		// OK restores the full tray and the same tiles, and counts one more game played.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(100);
		assertEquals(pieces, activity.pieces.size());
		assertEquals(tiles, tiles(activity));
		assertEquals(played + 1, ProgressStore.getInstance().getGamesPlayed());

		// After the Menu button has left the level, OK shows the puzzle screen with all the pieces again.
		placeAPiece(activity);
		// Top bar child 0 leaves the level; the new-game item must then still rebuild the puzzle
		// screen with every piece.
		AppDriver.tap(((ViewGroup) activity.container.getChildAt(0)).getChildAt(0));
		AppDriver.idle(300);
		shadowOf(activity).clickMenuItem(300);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(100);
		assertEquals(List.of("Level 1"), AppDriver.texts(activity.getWindow().getDecorView()));
		ViewGroup tray = (ViewGroup) activity.container.getChildAt(2);
		// Piece views are counted across every tray slot, because each slot is its own ViewGroup.
		int shownPieces = 0;
		for (int i = 0; i < tray.getChildCount(); i++) {
			shownPieces += ((ViewGroup) tray.getChildAt(i)).getChildCount();
		}
		assertEquals(pieces, shownPieces);
		assertEquals(tiles, tiles(activity));
	}

	/**
	 * Each cell's tile type as text, row by row, so two boards compare with assertEquals.
	 */
	private static List<String> tiles(HexusPuzzles activity) {
		List<String> tiles = new ArrayList<String>();
		for (int r = 0; r < activity.board.getRowCount(); r++) {
			for (int c = 0; c < activity.board.getColumnCount(); c++) {
				tiles.add(String.valueOf(activity.board.getCell(r, c).getTileType()));
			}
		}
		return tiles;
	}

	/** Chooses the first piece in the tray and touches the board spot by spot until it is placed. */
	private static void placeAPiece(HexusPuzzles activity) {
		// Both loops stop as soon as the tray shrinks, so only one piece is placed. If no spot
		// fits, the loops simply run out and the caller's assertion fails.
		int count = activity.pieces.size();
		ViewGroup tray = (ViewGroup) activity.container.getChildAt(2); // under the top bar and board
		AppDriver.tap(((ViewGroup) tray.getChildAt(0)).getChildAt(0));
		View root = activity.getWindow().getDecorView();
		int[] at = new int[2];
		activity.gameView.getLocationInWindow(at);
		// Scans a 10 px grid starting 2 px in from the board's edge. For example, a 200 px square
		// board gives up to 20 × 20 touch points.
		for (int y = 2; y < activity.gameView.getHeight() && activity.pieces.size() == count; y += 10) {
			for (int x = 2; x < activity.gameView.getWidth() && activity.pieces.size() == count; x += 10) {
				// The touch points are window coordinates: the board's window offset plus the
				// point inside the board.
				AppDriver.touch(root, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y);
				AppDriver.touch(root, MotionEvent.ACTION_UP, at[0] + x, at[1] + y);
				AppDriver.idle(0);
			}
		}
		AppDriver.idle(1000);
	}

	@Test
	public void helpShowsTheHelpDialog() {
		HexusPuzzles activity = AppDriver.launch().get();
		// The help dialog's message must be exactly the help_text string resource.
		shadowOf(activity).clickMenuItem(304);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Help", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.help_text), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void globalScoresAndHighscoresOpenTheirScreens() {
		HexusPuzzles activity = AppDriver.launch().get();
		// Item 302 starts the global scores screen and names the game in the gameName extra; item
		// 301 starts the local ScoresTab.
		shadowOf(activity).clickMenuItem(302);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoresTotalTab.class.getName(), intent.getComponent().getClassName());
		assertEquals("hexuspuzzles", intent.getStringExtra("gameName"));
		shadowOf(activity).clickMenuItem(301);
		assertEquals(ScoresTab.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheNameAndVersion() {
		HexusPuzzles activity = AppDriver.launch().get();
		shadowOf(activity).clickMenuItem(305);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Hexus Puzzles", shadowOf(dialog).getTitle().toString());
		assertEquals("Version 1.0", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void moreGamesSendsTheViewIntent() {
		HexusPuzzles activity = AppDriver.launch().get();
		shadowOf(activity).clickMenuItem(306);
		// More games opens a link with ACTION_VIEW instead of starting one of the app's own
		// activities.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://moregames.example/adforwarder.php?target=more", intent.getDataString());
	}

	@Test
	public void settingsOpensTheSettingsScreen() {
		HexusPuzzles activity = AppDriver.launch().get();
		shadowOf(activity).clickMenuItem(303);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.class.getName(), started.intent.getComponent().getClassName());
		// Settings is started for a result with request code 3, so the activity can tell that
		// result apart from others in onActivityResult.
		assertEquals(3, started.requestCode);
	}

	@Test
	@Config(qualifiers = "w240dp-h320dp-mdpi")
	public void settingsOnAShortScreenOpensTheTabbedScreen() {
		// On a 240×320 dp mdpi screen, the same item starts SettingsTab instead of Settings.
		HexusPuzzles activity = AppDriver.launch().get();
		shadowOf(activity).clickMenuItem(303);
		assertEquals(SettingsTab.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void noAdsAsksTheBillingServiceAndTheAdsStay() {
		HexusPuzzles activity = AppDriver.launch().get();
		shadowOf(activity).clickMenuItem(308);
		// While billing reports unpaid, the click leaves the game with ads.
		assertFalse(new GamePrefs(activity).isAdFree());
		try { // the paid answer: the game turns ad-free and stops offering No Ads
			InAppBilling.setPaid(true);
			shadowOf(activity).clickMenuItem(308);
		} finally {
			// The paid flag is static, so it is reset even if the click throws; otherwise it would
			// leak into other tests.
			InAppBilling.setPaid(false);
		}
		assertTrue(new GamePrefs(activity).isAdFree());
		press(activity, KeyEvent.KEYCODE_MENU);
		assertEquals(List.of("New game", "Help", "Global scores", "Quit", "More..."), shownMenu(activity));
	}

	/** Button 0 (Quit) or 1 (More games) of the quit dialog the Quit item shows. */
	private static void clickQuitDialogButton(HexusPuzzles activity, int index) {
		shadowOf(activity).clickMenuItem(307);
		// The quit dialog holds its buttons in the first child of the layout found by
		// Ids.quitDialogLayout; the index picks a button in that row.
		ViewGroup layout = ShadowDialog.getLatestDialog().findViewById(Ids.quitDialogLayout);
		((ViewGroup) layout.getChildAt(0)).getChildAt(index).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void quitEndsTheAppThroughTheQuitDialog() {
		HexusPuzzles activity = AppDriver.launch().get();
		// The more-games button starts a view intent and leaves the activity running.
		clickQuitDialogButton(activity, 1);
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());
		// The quit button finishes the activity and kills the process; ShadowProcess records the
		// kill.
		clickQuitDialogButton(activity, 0);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		ObbevelTrackActivity.adsEnabled = false; // no ad manager: no quit dialog
		try {
			// Clears the dialogs from the first launch, so the null check sees only what the
			// relaunched activity shows.
			ShadowDialog.reset();
			activity = AppDriver.launch().get();
			shadowOf(activity).clickMenuItem(307);
			assertNull(ShadowDialog.getLatestDialog());
			assertTrue(activity.isFinishing());
		} finally {
			// Restores the static flag for every later test, even when an assertion above fails.
			ObbevelTrackActivity.adsEnabled = true;
		}
	}
}
