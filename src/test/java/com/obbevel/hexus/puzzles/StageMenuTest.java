package com.obbevel.hexus.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obbevel.hexus.puzzles.data.NumberLabel;
import com.obbevel.hexus.puzzles.levels.LevelGrid;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The stage menu the launcher opens on: level pages, arrows, level cells and header buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StageMenuTest {

	private HexusPuzzles activity;
	private View root;

	private void launch() {
		activity = AppDriver.launch().get();
		root = activity.getWindow().getDecorView();
		AppDriver.idle(300);
	}

	private View arrow(int which) {
		return ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(which);
	}

	private View header(int which) {
		return ((ViewGroup) activity.findViewById(R.id.menuheader)).getChildAt(which);
	}

	private String stageLabel() {
		return ((android.widget.TextView) header(1)).getText().toString();
	}

	private LevelGrid grid() {
		return (LevelGrid) ((ViewGroup) activity.findViewById(R.id.stage_holder)).getChildAt(0);
	}

	/** The cell of the level, found by its number (closed cells show none). */
	private View cell(int level) {
		ViewGroup page = (ViewGroup) ((ViewGroup) grid().getChildAt((level - 1) / 25)).getChildAt(0);
		for (int i = 0; i < page.getChildCount(); i++) {
			if (((NumberLabel) page.getChildAt(i)).getNumber() == level) {
				return page.getChildAt(i);
			}
		}
		return null;
	}

	private static ShadowVibrator vibrator() {
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class));
	}

	/** Clicks the view and tells whether it buzzed for 250 ms; lets the buzz and any page move end. */
	private boolean clickBuzzes(View view) {
		ShadowVibrator.reset();
		view.performClick();
		boolean buzzed = vibrator().isVibrating() && vibrator().getMilliseconds() == 250;
		AppDriver.idle(300);
		return buzzed;
	}

	@Test
	public void launchShowsPageOneWithFiveOpenLevels() {
		launch();
		assertEquals("I", stageLabel());
		ViewGroup page = (ViewGroup) ((ViewGroup) grid().getChildAt(0)).getChildAt(0);
		assertEquals(25, page.getChildCount());
		// Only levels 1 to 5 show their number; the closed ones show none.
		assertEquals(Arrays.asList("1", "2", "3", "4", "5"), AppDriver.texts(page));
		assertTrue(page.getChildAt(24).isShown());
	}

	@Test
	public void launchOpensOnThePageOfTheFurthestOpenLevel() {
		// Levels 21 to 25 are the furthest open ones, still on page I.
		AppDriver.saveSolvedLevels(20);
		launch();
		assertEquals("I", stageLabel());
		AppDriver.saveSolvedLevels(25);
		launch();
		assertEquals("II", stageLabel());
		assertEquals(grid().getWidth(), grid().getScrollX());
		ViewGroup page = (ViewGroup) ((ViewGroup) grid().getChildAt(1)).getChildAt(0);
		assertEquals(Arrays.asList("26", "27", "28", "29", "30"), AppDriver.texts(page));
	}

	@Test
	public void arrowsStepThroughThePagesAndBuzzAtTheEnds() {
		launch();
		assertTrue("left arrow on page I buzzes", clickBuzzes(arrow(0)));
		assertEquals(0, grid().getPageIndex());
		assertEquals("I", stageLabel());
		String[] labels = { "II", "III", "IV", "V", "VI", "VII", "VIII" };
		for (String label : labels) {
			assertFalse(clickBuzzes(arrow(1)));
			assertEquals(label, stageLabel());
			assertEquals(grid().getPageIndex() * grid().getWidth(), grid().getScrollX());
		}
		assertTrue("right arrow on page VIII buzzes", clickBuzzes(arrow(1)));
		assertEquals("VIII", stageLabel());
		assertEquals(7, grid().getPageIndex());
		assertFalse(clickBuzzes(arrow(0)));
		assertEquals("VII", stageLabel());
	}

	@Test
	public void tapOnClosedLevelOnlyBuzzes() {
		launch();
		arrow(1).performClick();
		AppDriver.idle(300);
		ShadowVibrator.reset();
		AppDriver.tap(cell(30));
		assertTrue(vibrator().isVibrating());
		assertEquals(250, vibrator().getMilliseconds());
		AppDriver.idle(300);
		assertEquals("II", stageLabel());
		assertNotNull(activity.findViewById(R.id.stage_holder));
	}

	@Test
	public void swipeTurnsThePageAndShortSwipeSpringsBack() {
		launch();
		LevelGrid grid = grid();
		int[] at = new int[2];
		grid.getLocationInWindow(at);
		float y = at[1] + grid.getHeight() / 2f;
		float x = at[0] + grid.getWidth() * 0.8f;
		AppDriver.touch(root, MotionEvent.ACTION_DOWN, x, y);
		AppDriver.touch(root, MotionEvent.ACTION_MOVE, x - grid.getWidth() / 2f, y);
		AppDriver.touch(root, MotionEvent.ACTION_UP, x - grid.getWidth() / 2f, y);
		AppDriver.idle(300);
		assertEquals("II", stageLabel());
		assertEquals(grid.getWidth(), grid.getScrollX());
		// A swipe shorter than a quarter page goes back, and starts no level.
		AppDriver.touch(root, MotionEvent.ACTION_DOWN, x, y);
		AppDriver.touch(root, MotionEvent.ACTION_MOVE, x - grid.getWidth() / 8f, y);
		AppDriver.touch(root, MotionEvent.ACTION_UP, x - grid.getWidth() / 8f, y);
		AppDriver.idle(300);
		assertEquals("II", stageLabel());
		assertEquals(grid.getWidth(), grid.getScrollX());
		assertNotNull(activity.findViewById(R.id.stage_holder));
	}

	@Test
	public void stageButtonOfALockedStageOnlyBuzzes() {
		launch();
		arrow(1).performClick();
		AppDriver.idle(300);
		assertTrue("locked stage II buzzes", clickBuzzes(header(1)));
		assertEquals("II", stageLabel());
	}
}
