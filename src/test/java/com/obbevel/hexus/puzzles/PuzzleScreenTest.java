/*
 * Plays levels through the real touch path. play selects a tray slot and touchCell presses the
 * centre of a board cell, while Solver computes placements from the board's LEVEL tiles. This lets
 * the tests reach solved, restarted and stuck boards as a player would. The helpers all read the
 * activity field, which a fresh launch sets before each test. moves, anyMove and wrongMove list
 * placements that still fit; wrongMove finds one after which the remaining pieces cannot cover the
 * board.
 */
package com.obbevel.hexus.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevel.common.ui.GridCoord;
import com.obbevel.hexus.puzzles.data.ProgressStore;
import com.obbevel.hexus.puzzles.layouts.FigureSlotLayout;
import com.obbevel.hexus.puzzles.layouts.PuzzleFigure;
import com.obbevel.hexus.puzzles.levels.LevelFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleScreenTest {

	/**
	 * Set by launch before every test; the stage test replaces it with a relaunched activity.
	 */
	private HexusPuzzles activity;

	@Before
	public void launch() {
		activity = AppDriver.launch().get();
	}

	private View root() {
		return activity.getWindow().getDecorView();
	}

	@Test
	public void levelOneIsSolvedFromTheMenuAndLevelTwoFollows() {
		AppDriver.tap(AppDriver.findText(root(), "1"));
		AppDriver.idle(200);
		assertNotNull(AppDriver.findText(root(), "Level 1"));
		for (Solver.Move move : Solver.solve(Solver.needs(activity.board), activity.pieces)) {
			play(move);
		}
		// Once every solver move is played, the action button reads "Next level", and 1100 ms
		// later a dialog is showing. It is dismissed so the next tap reaches the button.
		assertEquals("Next level", activity.actionButton.getText().toString());
		AppDriver.idle(1100);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		help.dismiss();

		AppDriver.tap(activity.actionButton);
		AppDriver.idle(200);
		assertNotNull(AppDriver.findText(root(), "Level 2"));

		AppDriver.tap(topBarButton(0));
		AppDriver.idle(300);
		TextView levelOne = AppDriver.findText(root(), "1");
		// Samples the centre pixel of level 1's button background to see the solved art; native
		// graphics mode makes the bitmap's pixels readable.
		int solvedArt = ((BitmapDrawable) levelOne.getBackground()).getBitmap().getPixel(levelOne.getWidth() / 2, levelOne.getHeight() / 2);
		assertEquals(0xff1e88e5, solvedArt);
		// After one solved level, buttons up to 6 are listed and 7 is not.
		assertNotNull(AppDriver.findText(root(), "6"));
		assertEquals(null, AppDriver.findText(root(), "7"));

		AppDriver.tap(((ViewGroup) activity.findViewById(R.id.menuheader)).getChildAt(0));
		Dialog stats = ShadowDialog.getLatestDialog();
		List<String> texts = AppDriver.texts(stats.getWindow().getDecorView());
		// Each statistic's value is the text right after its label in the dialog's text list.
		assertEquals("1", texts.get(texts.indexOf("Levels solved") + 1));
		assertEquals("2", texts.get(texts.indexOf("Tries") + 1));
		assertEquals("5", texts.get(texts.indexOf("Score") + 1));
	}

	@Test
	public void misfitsLeaveTheBoardRestartPutsPiecesBackAndAStuckBoardIsGameOver() {
		AppDriver.tap(AppDriver.findText(root(), "1"));
		AppDriver.idle(200);
		int pieceCount = activity.pieces.size();
		String start = boardTypes();

		PuzzleFigure piece = activity.pieces.get(0);
		int[] misfit = misfit(piece);
		AppDriver.tap(slot(0));
		// A touch where the piece cannot fit must change neither the board nor the tray.
		touchCell(misfit[0], misfit[1]);
		assertEquals(start, boardTypes());
		assertEquals(pieceCount, activity.pieces.size());

		play(Solver.solve(Solver.needs(activity.board), activity.pieces).get(0));
		assertEquals(pieceCount - 1, activity.pieces.size());
		// Top bar child 2 restarts the level, putting back both the board and the played piece.
		AppDriver.tap(topBarButton(2));
		AppDriver.idle(200);
		assertEquals(start, boardTypes());
		assertEquals(pieceCount, activity.pieces.size());

		// A move after which no full cover is left, then any move that still fits, until none does.
		Solver.Move wrong = wrongMove();
		// Regenerates level 1 until some placement leaves the remaining pieces with no full cover;
		// the loop ends only when such a board comes up.
		while (wrong == null) {
			activity.startLevel(LevelFactory.createPuzzle(1));
			wrong = wrongMove();
		}
		start = boardTypes();
		// Plays the spoiling move, then the first placement that still fits each time, until none
		// fits and the game must declare game over.
		for (Solver.Move move = wrong; move != null; move = anyMove()) {
			play(move);
		}
		assertTrue(activity.gameOver);
		assertEquals(activity.getString(R.string.game_over), shownMessage());
		assertEquals("Try again", activity.actionButton.getText().toString());
		AppDriver.tap(activity.actionButton);
		AppDriver.idle(300);
		// Try again restores the board as it was after the last regeneration, not the first start.
		assertEquals(start, boardTypes());
		assertFalse(activity.gameOver);
	}

	@Test
	public void stageButtonsStartTheirStageLevelsWhichRaiseTheStageProgress() {
		// Saved progress must exist before the relaunch so the stage III button is offered; the
		// activity from launch is then replaced.
		AppDriver.saveSolvedLevels(50);
		activity = AppDriver.launch().get();
		AppDriver.tap(AppDriver.findText(root(), "III"));
		AppDriver.idle(200);
		assertNotNull(AppDriver.findText(root(), "Level III-1"));
		for (Solver.Move move : Solver.solve(Solver.needs(activity.board), activity.pieces)) {
			play(move);
		}
		// Solving one level of a stage raises that stage's unlimited progress to 1.
		assertEquals(1, ProgressStore.getInstance().getUnlimitedProgress(activity.currentLevel.getStage()));
		AppDriver.tap(activity.actionButton);
		AppDriver.idle(200);
		assertNotNull(AppDriver.findText(root(), "Level III-2"));

		// Page I's stage stays open once its first numbered level is solved.
		AppDriver.tap(topBarButton(0));
		AppDriver.idle(300);
		for (int page = 0; page < 2; page++) {
			((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0).performClick();
			AppDriver.idle(300);
		}
		AppDriver.tap(AppDriver.findText(root(), "I"));
		AppDriver.idle(200);
		assertNotNull(AppDriver.findText(root(), "Level I-1"));
	}

	/** Chooses the move's piece in the tray and puts it on the board by touch. */
	private void play(Solver.Move move) {
		// The slot index is the piece's position in activity.pieces, which is what findSlot
		// matches against getIndex.
		AppDriver.tap(slot(activity.pieces.indexOf(move.piece)));
		touchCell(move.touchRow(), move.column);
	}

	/** Presses the board cell, lets go, and waits until the placed cells show their new tiles. */
	private void touchCell(int row, int column) {
		// Averages every 2 px board point that maps to the cell, giving roughly its centre;
		// touching there avoids edges shared with neighbouring cells.
		View board = activity.gameView;
		float sumX = 0;
		float sumY = 0;
		int count = 0;
		for (int y = 0; y < board.getHeight(); y += 2) {
			for (int x = 0; x < board.getWidth(); x += 2) {
				GridCoord coord = activity.gameView.coordAt(x, y);
				if (coord != null && coord.getRow() == row && coord.getColumn() == column) {
					sumX += x;
					sumY += y;
					count++;
				}
			}
		}
		int[] at = new int[2];
		board.getLocationInWindow(at);
		AppDriver.touch(root(), MotionEvent.ACTION_DOWN, at[0] + sumX / count, at[1] + sumY / count);
		AppDriver.touch(root(), MotionEvent.ACTION_UP, at[0] + sumX / count, at[1] + sumY / count);
		// Waits so the placed cells show their new tiles before the caller reads the board.
		AppDriver.idle(400);
	}

	/** The menu (0) or restart (2) button of the puzzle screen's top bar. */
	private View topBarButton(int index) {
		return ((ViewGroup) activity.container.getChildAt(0)).getChildAt(index);
	}

	private FigureSlotLayout slot(int index) {
		return findSlot(root(), index);
	}

	/**
	 * Depth-first search of the view tree; returns the first slot with the index, or null when
	 * none has it.
	 */
	private static FigureSlotLayout findSlot(View view, int index) {
		if (view instanceof FigureSlotLayout && ((FigureSlotLayout) view).getIndex() == index) {
			return (FigureSlotLayout) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				FigureSlotLayout found = findSlot(((ViewGroup) view).getChildAt(i), index);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Tile types row by row, each followed by a space, so whole boards compare as one string.
	 */
	private String boardTypes() {
		StringBuilder types = new StringBuilder();
		for (int r = 0; r < activity.board.getRowCount(); r++) {
			for (int c = 0; c < activity.board.getColumnCount(); c++) {
				types.append(activity.board.getCell(r, c).getTileType()).append(' ');
			}
		}
		return types.toString();
	}

	/** A touched cell where the piece does not fit. */
	private int[] misfit(PuzzleFigure piece) {
		// touchRow is r plus the variant's top offset, so r − (touchRow − r) turns a touched row
		// back into the placement row. For a top offset of 1, touching row 3 tries the piece at
		// row 2.
		int[][] need = Solver.needs(activity.board);
		for (int r = 0; r < need.length; r++) {
			for (int c = 0; c < need[0].length; c++) {
				Solver.Move move = new Solver.Move(piece, r, c);
				if (Solver.cover(need, piece, r - (move.touchRow() - r), c) == null) {
					return new int[] { r, c };
				}
			}
		}
		throw new AssertionError("the piece fits everywhere");
	}

	private List<Solver.Move> moves() {
		int[][] need = Solver.needs(activity.board);
		List<Solver.Move> moves = new ArrayList<Solver.Move>();
		for (PuzzleFigure piece : activity.pieces) {
			// Rows start at −1, so a variant whose cells all have y ≥ 1 can still reach row 0.
			// Columns start at 0, which is also the first column search tries.
			for (int r = -1; r < need.length; r++) {
				for (int c = 0; c < need[0].length; c++) {
					if (Solver.cover(need, piece, r, c) != null) {
						moves.add(new Solver.Move(piece, r, c));
					}
				}
			}
		}
		return moves;
	}

	private Solver.Move anyMove() {
		List<Solver.Move> moves = moves();
		return moves.isEmpty() ? null : moves.get(0);
	}

	private Solver.Move wrongMove() {
		for (Solver.Move move : moves()) {
			// Rebuilt for each move because the loop below lowers its counts for that move only.
			int[][] need = Solver.needs(activity.board);
			for (int[] cell : Solver.cover(need, move.piece, move.row, move.column)) {
				need[cell[0]][cell[1]]--;
			}
			List<PuzzleFigure> left = new ArrayList<PuzzleFigure>(activity.pieces);
			// Removes one copy of the placed piece, so equal pieces left in the tray stay
			// available to the solver.
			left.remove(move.piece);
			if (Solver.solve(need, left) == null) {
				return move;
			}
		}
		return null;
	}

	private static String shownMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Reads the dialog's message view directly rather than through the shadow.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}
}
