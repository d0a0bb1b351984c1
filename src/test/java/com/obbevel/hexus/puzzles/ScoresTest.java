/*
 * Checks the score features end to end: the statistics dialog in the level menu header, submitting
 * a score to a GlobalScoreServer started by the test, the global and local score screens built
 * from the intents the game starts, and sharing. launch writes the game's preferences before
 * starting the activity, so it opens as a returning player. A submit answers asynchronously, so
 * waitFor alternates sleeping and running the main looper until the expected intent or dialog
 * appears. stopServer stops any server a test started.
 */
package com.obbevel.hexus.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;

import com.obbevel.common.activity.base.ScoresTotalTab;
import com.obbevel.common.ui.GridCell;
import com.obbevel.common.ui.TileType;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.GlobalScoreServer;

/** Statistics dialog, submit to the global score server, global and local scores, share. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	/**
	 * Prefix of the preference keys and the package id in the shared store link.
	 */
	private static final String PKG = "com.obbevel.hexus.puzzles";
	/**
	 * Set only by tests that start a server; stays null otherwise, so stopServer does nothing.
	 */
	private GlobalScoreServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Launches with the given games played and score already saved, as a returning player. */
	private static HexusPuzzles launch(int gamesPlayed, int score) {
		// commit writes synchronously, so the values are in place before the activity reads them
		// at start.
		RuntimeEnvironment.getApplication().getSharedPreferences("hexuspuzzles", Context.MODE_PRIVATE).edit()
				.putInt(PKG + ".gamesplayed.", gamesPlayed).putInt(PKG + ".savedScore", score).commit();
		return AppDriver.launch().get();
	}

	private static ViewGroup header(HexusPuzzles activity) {
		return (ViewGroup) activity.findViewById(R.id.menuheader);
	}

	/** Taps the stats button and returns the statistics dialog's texts. */
	private static List<String> openStats(HexusPuzzles activity) {
		// The header's first child is the statistics button.
		AppDriver.tap(header(activity).getChildAt(0));
		AppDriver.idle(0);
		return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	/** Stats button, then "Submit high score": returns the submit dialog with the name typed in. */
	private static Dialog openSubmit(HexusPuzzles activity, String name) {
		openStats(activity);
		Dialog stats = ShadowDialog.getLatestDialog();
		AppDriver.findText(stats.getWindow().getDecorView(), "Submit high score").performClick();
		AppDriver.idle(0);
		// Choosing submit closes the statistics dialog, so the latest dialog is now the submit
		// dialog.
		assertFalse(stats.isShowing());
		Dialog submit = ShadowDialog.getLatestDialog();
		((EditText) submit.findViewById(R.id.submit_score_edit)).setText(name);
		return submit;
	}

	/** The submit answers from a background thread through the main looper: waits up to ~5 s. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 100 rounds of 50 ms plus a looper pass; the final assertion fails the test if the
		// condition never holds.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			AppDriver.idle(0);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void submittedScoreShowsInGlobalListAndDialogThenOffersGlobalScores() throws Exception {
		server = GlobalScoreServer.start(8642);
		HexusPuzzles activity = launch(3, 40);
		List<String> stats = openStats(activity);
		// The seeded three games and 40 points show as Tries and Score, and an unsubmitted score
		// offers "Submit high score".
		assertTrue(stats.containsAll(List.of("Statistics", "Tries", "3", "Score", "40", "Submit high score")));
		Dialog submit = openSubmit(activity, "Ann");
		submit.findViewById(R.id.submit_score_ok).performClick();
		// A successful submit starts the global scores screen; its intent shows the answer has
		// arrived.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertFalse(submit.isShowing());

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoresTotalTab.class.getName(), intent.getComponent().getClassName());
		assertEquals("hexuspuzzles", intent.getStringExtra("gameName"));
		ScoresTotalTab global = Robolectric.buildActivity(ScoresTotalTab.class, intent).setup().get();
		View root = global.getWindow().getDecorView();
		// The global list loads from the server asynchronously too, so the test waits for the
		// submitted name before checking rank 1 and the score.
		waitFor(() -> AppDriver.texts(root).contains("Ann"));
		assertTrue(AppDriver.texts(root).containsAll(List.of("Global scores", "1", "Ann", "40")));

		List<String> again = openStats(activity);
		// After a successful submit, statistics offers "Global scores" instead of "Submit high
		// score".
		assertTrue(again.contains("Global scores") && !again.contains("Submit high score"));
	}

	@Test
	public void serverDownShowsErrorAndCloseReturnsToGame() throws Exception {
		// Starting and stopping a server leaves nothing listening, so the submit fails to connect.
		GlobalScoreServer.start(8642).stop();
		HexusPuzzles activity = launch(0, 40);
		openSubmit(activity, "Ann").findViewById(R.id.submit_score_ok).performClick();
		// ProgressDialog is an AlertDialog, so the wait skips past the progress dialog until
		// another alert appears.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		ShadowAlertDialog shadow = shadowOf(error);
		assertEquals("Submit failed", shadow.getTitle().toString());
		assertEquals("Could not connect to the global scores server.", shadow.getMessage().toString());

		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertFalse(error.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Closing the error starts nothing and returns to the level menu, and the score can still
		// be submitted.
		assertTrue(activity.findViewById(R.id.stage_holder).isShown());
		assertTrue(openStats(activity).contains("Submit high score"));
	}

	@Test
	public void cancelMarksNothingSubmittedAndEnterSubmitsLikeOk() throws Exception {
		server = GlobalScoreServer.start(8642);
		HexusPuzzles activity = launch(0, 40);
		Dialog submit = openSubmit(activity, "Bea");
		submit.findViewById(R.id.submit_score_cancel).performClick();
		AppDriver.idle(0);
		assertFalse(submit.isShowing());
		// Cancel starts nothing and leaves the score unsubmitted.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.findViewById(R.id.stage_holder).isShown());
		assertTrue(openStats(activity).contains("Submit high score"));

		EditText name = (EditText) openSubmit(activity, "Bea").findViewById(R.id.submit_score_edit);
		// Enter in the name field is handled (true) and submits as OK does.
		assertTrue(name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(ScoresTotalTab.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(openStats(activity).contains("Global scores"));
	}

	/** Opens the level from the menu, covers every board cell and lets the game check the board. */
	private static void solve(HexusPuzzles activity, String level) {
		AppDriver.tap(AppDriver.findText(activity.getWindow().getDecorView(), level));
		AppDriver.idle(200);
		// Every LEVEL_ cell is set to the first piece's ball colour, and onBoardChanged is called
		// directly, so the level is solved without any touch placement.
		TileType ball = activity.pieces.get(0).getBallColor();
		for (int r = 0; r < activity.board.getRowCount(); r++) {
			for (int c = 0; c < activity.board.getColumnCount(); c++) {
				GridCell cell = activity.board.getCell(r, c);
				if (cell.getTileType().name().startsWith("LEVEL_")) {
					cell.setTileType(ball);
				}
			}
		}
		activity.onBoardChanged();
		assertTrue(activity.levelCompleted);
		backToMenu(activity);
	}

	/** The puzzle screen's menu button. */
	private static void backToMenu(HexusPuzzles activity) {
		AppDriver.tap(((ViewGroup) activity.container.getChildAt(0)).getChildAt(0));
		AppDriver.idle(200);
	}

	/**
	 * Robolectric's own TabActivity and TabHost shadows keep the tabs out of the window and give no
	 * tab widget; these empty shadows replace them so the framework's real tab code runs as on a
	 * device.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	/**
	 * Empty shadows like this one remove Robolectric's replacement, so the framework's own TabHost
	 * code runs.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Test
	@Config(shadows = { RealTabActivity.class, RealTabHost.class, RealTabSpec.class })
	public void highscoresListRecordedResults() {
		// Starts from no games and no score, so the two solved levels record exactly 5 and 10.
		HexusPuzzles activity = launch(0, 0);
		solve(activity, "1");
		solve(activity, "2");
		shadowOf(activity).clickMenuItem(301);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoresTab.class.getName(), intent.getComponent().getClassName());
		ScoresTab tab = Robolectric.buildActivity(ScoresTab.class, intent).setup().get();
		List<String> texts = AppDriver.texts(tab.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("Top ten"));
		// Rank, score, level (the name is still empty), best first: the score after level 2
		// (5 + 5), then the one after level 1.
		int at = texts.indexOf("Level");
		assertEquals(List.of("1", "10", "2", "2", "5", "1"), texts.subList(at + 1, texts.size()));
	}

	@Test
	public void shareAppearsAfterFiveGamesAndOffersFilledText() {
		HexusPuzzles activity = launch(4, 40);
		// Four games played leave two header buttons. Opening level 1 makes five, and back on the
		// menu a third button, share, appears.
		assertEquals(2, header(activity).getChildCount());
		AppDriver.tap(AppDriver.findText(activity.getWindow().getDecorView(), "1"));
		AppDriver.idle(200);
		backToMenu(activity);
		assertEquals(3, header(activity).getChildCount());

		AppDriver.tap(header(activity).getChildAt(2));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, whose text carries the saved score of 40 and a store
		// link built from PKG.
		assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("I have 40 points in Hexus Puzzles! Play it too: market://details?id=" + PKG,
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Hexus Puzzles", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
