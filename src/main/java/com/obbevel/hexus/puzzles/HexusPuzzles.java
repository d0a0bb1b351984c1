package com.obbevel.hexus.puzzles;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbevel.common.GameHost;
import com.obbevel.common.ObbevelActivity;
import com.obbevel.common.activity.GameRegistry;
import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.common.helpers.HighScoresTab;
import com.obbevel.common.score.ScoreStore;
import com.obbevel.common.ui.Grid;
import com.obbevel.common.ui.GridCell;
import com.obbevel.common.ui.GridCoord;
import com.obbevel.common.ui.TileType;
import com.obbevel.hexus.puzzles.data.ProgressStore;
import com.obbevel.hexus.puzzles.data.ScreenDimens;
import com.obbevel.hexus.puzzles.layouts.CellPoint;
import com.obbevel.hexus.puzzles.layouts.FigureSlotLayout;
import com.obbevel.hexus.puzzles.layouts.PuzzleFigure;
import com.obbevel.hexus.puzzles.levels.Level;
import com.obbevel.hexus.puzzles.levels.LevelFactory;
import com.obbevel.hexus.puzzles.levels.Stage;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The launcher activity: the stage menu, and the puzzle screen where the level's pieces are put
 * on the board until every cell is covered as often as it needs.
 */
public final class HexusPuzzles extends ObbevelActivity implements GameHost, View.OnClickListener {

	public static boolean unlockAll = false;
	public static boolean shareDisabled = false;

	/** How long placed cells show the piece before they show their new tile. */
	private static final int PENDING_DELAY = 300;

	/**
	 * Created with the activity on the UI thread, so every posted runnable runs on that thread.
	 */
	private final Handler handler = new Handler();
	private ScoreStore scoreStore;
	private HexusMenu menu;
	private View menuView;

	TileDrawables drawables;
	HelpProgress progress;
	final InputLock inputLock = new InputLock();
	final ValueAnimator animationState = ValueAnimator.ofInt(0, 1).setDuration(PENDING_DELAY);

	int currentStage = 0;
	Level currentLevel;
	Grid board;
	Vector<PuzzleFigure> pieces = new Vector<PuzzleFigure>();
	boolean levelCompleted;
	boolean gameOver;

	PuzzleTouchLayout container;
	BoardView gameView;
	Button actionButton;
	private TextView levelLabel;
	private LinearLayout tray;

	/** The piece chosen in the tray: x is its slot index. */
	CellPoint selectedCell;
	/** The cells the chosen piece would cover where the board is pressed. */
	final Vector<CellPoint> selection = new Vector<CellPoint>();
	/** The cells just covered, shown with the piece until pendingAction runs. */
	Vector<CellPoint> pendingCells = new Vector<CellPoint>();
	Runnable pendingAction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made before ProgressStore, HelpProgress and the menu, which all take it.
		scoreStore = new ScoreStore(this, "hexuspuzzles");
		ProgressStore.init(scoreStore, this);
		ScreenDimens.init(displayMetrics, 0);
		GameRegistry.getInstance().register(this, "hexuspuzzles", "hexuspuzzles");
		highScoresTab = new HighScoresTab(this, ScoresTab.class);
		drawables = new TileDrawables(this);
		progress = new HelpProgress(scoreStore);
		menu = new HexusMenu(this, scoreStore);
		// Inflated once with no parent. Every showMenu sets this same view again.
		menuView = getLayoutInflater().inflate(getContentLayout(), null);
		// Opens on the page of the furthest level the player can open.
		showMenu(ProgressStore.getInstance().getStageOfLevel(Stage.stageCount * 25));
	}

	@Override
	protected int getContentLayout() {
		return R.layout.menu;
	}

	public final DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	@Override
	public final android.app.Activity getActivity() {
		return this;
	}

	@Override
	public final void returnToGame() {
		showMenu(currentStage);
	}

	/**
	 * Shows the stage menu on the given page; the menu's views are made once and kept.
	 */
	final void showMenu(int stage) {
		currentStage = stage;
		setContentView(menuView);
		menu.showStage(stage, this);
	}

	final void onTileTapped(int level) {
		startLevel(LevelFactory.createPuzzle(level));
	}

	final void startLevel(Level level) {
		startLevel(level, false);
	}

	/**
	 * Builds the puzzle screen for the level and loads it, fading it in when animate is set.
	 */
	final void startLevel(Level level, boolean animate) {
		// Each start builds a fresh screen. levelLabel, actionButton, tray and gameView then refer
		// to the newest views.
		container = new PuzzleTouchLayout(this, this);
		container.setBackgroundColor(Color.parseColor("#1d2b33"));
		int spacing = ScreenDimens.getInstance().getSmallSpacing();

		LinearLayout top = new LinearLayout(this);
		// Ids are needed for the BELOW rules that stack the top bar, board, tray and button.
		top.setId(View.generateViewId());
		top.setGravity(Gravity.CENTER_VERTICAL);
		top.setPadding(spacing, spacing, spacing, spacing);
		ImageView menuButton = new ImageView(this);
		menuButton.setImageResource(R.drawable.b_menu);
		menuButton.setOnClickListener(new AnimatedClickListener(this, menuButton));
		levelLabel = new TextView(this);
		levelLabel.setTypeface(font);
		levelLabel.setTextSize(22F);
		levelLabel.setTextColor(Color.WHITE);
		levelLabel.setGravity(Gravity.CENTER);
		ImageView restartButton = new ImageView(this);
		restartButton.setImageResource(R.drawable.b_restart);
		restartButton.setOnClickListener(new PulseClickListener(this, restartButton));
		top.addView(menuButton, ScreenDimens.getInstance().getFifthWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
		top.addView(levelLabel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		top.addView(restartButton, ScreenDimens.getInstance().getFifthWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
		container.addView(top, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		gameView = new BoardView(this);
		gameView.setId(View.generateViewId());
		RelativeLayout.LayoutParams boardParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		boardParams.addRule(RelativeLayout.BELOW, top.getId());
		container.addView(gameView, boardParams);

		tray = new LinearLayout(this);
		tray.setId(View.generateViewId());
		tray.setOrientation(LinearLayout.VERTICAL);
		tray.setPadding(0, spacing, 0, spacing);
		RelativeLayout.LayoutParams trayParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		trayParams.addRule(RelativeLayout.BELOW, gameView.getId());
		container.addView(tray, trayParams);

		actionButton = new Button(this);
		actionButton.setTypeface(font);
		actionButton.setOnClickListener(new PuzzleClickListener(this));
		RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		actionParams.addRule(RelativeLayout.BELOW, tray.getId());
		actionParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		container.addView(actionButton, actionParams);

		setContentView(container);
		// Must follow setContentView. Then the container has a parent, and loadLevel loads instead
		// of calling startLevel again.
		loadLevel(level);
		if (animate) {
			container.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		}
	}

	/**
	 * Puts the level's board and all its pieces in place; each load counts as one game played.
	 * While the puzzle screen is not shown, it is built and shown first.
	 */
	final void loadLevel(Level level) {
		// No parent means the menu is showing. startLevel builds the screen and comes back here
		// exactly once.
		if (container == null || container.getParent() == null) {
			startLevel(level);
			return;
		}
		currentLevel = level;
		// Other levels take 25 per stage, capped at the last stage. For example, level 25 gives
		// stage 0 and level 26 gives stage 1.
		currentStage = level.isStageLevel() ? level.getStage().getIndex()
				: Math.min((level.getLevelNumber() - 1) / 25, Stage.stageCount - 1);
		levelLabel.setText(getString(R.string.level_label, level.getLabel()));
		ArrayList rows = level.getGrid();
		// The level's rows are the generator's columns: the board turns them back, so a piece's
		// variant is chosen by the board column's parity as the generator chose it.
		board = new Grid(level.getColumns(), level.getRows());
		for (int r = 0; r < board.getRowCount(); r++) {
			for (int c = 0; c < board.getColumnCount(); c++) {
				// The outer list is indexed by board column and the inner list by board row.
				board.getCell(r, c).setTileType((TileType) ((ArrayList) rows.get(c)).get(r));
			}
		}
		// Copied, so removing placed pieces leaves the level's list whole for a restart through
		// startGame.
		pieces = new Vector<PuzzleFigure>(level.getPieces());
		selectedCell = null;
		selection.removeAllElements();
		pendingCells = new Vector<CellPoint>();
		pendingAction = null;
		levelCompleted = false;
		gameOver = false;
		actionButton.setVisibility(View.INVISIBLE);
		// Input unlocks only once the load has reset all state.
		inputLock.setLocked(false);
		// Restarts count as games too.
		ProgressStore.getInstance().incrementGamesPlayed();
		updateBoard();
		// The board's measured height depends on its row count, which may have changed.
		gameView.requestLayout();
		fillTray();
		checkInterstitial();
	}

	/**
	 * Restarts the current level at once.
	 */
	final void startGame() {
		if (currentLevel != null) {
			loadLevel(currentLevel);
		}
	}

	/**
	 * Reloads the current level after the action button's click.
	 */
	final void restartGame() {
		// Posted, so the reload runs after the click handler returns instead of rebuilding views
		// inside it.
		handler.post(new PendingMoveRunnable(this, false));
	}

	/**
	 * New game asks first: a solved level goes on to the next one, any other starts again.
	 */
	@Override
	public final void startNewGame() {
		if (currentLevel == null) {
			showMenu(currentStage);
			return;
		}
		new AlertDialog.Builder(this)
				.setMessage(levelCompleted ? R.string.new_game_next : R.string.new_game_restart)
				.setPositiveButton(android.R.string.yes, new ConfirmDialogListener(this, true))
				.setNegativeButton(android.R.string.no, new ConfirmDialogListener(this, false))
				.show();
	}

	final void confirmAction() {
		// levelCompleted is read at confirmation time.
		handler.post(new PendingMoveRunnable(this, levelCompleted));
	}

	final void showAllLevelsCompleted() {
		new AlertDialog.Builder(this).setMessage(R.string.all_levels_completed)
				.setPositiveButton(android.R.string.ok, new NoOpClickListener(this)).show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only dialog id 200, the help, is built here.
		if (id != 200) {
			return super.onCreateDialog(id);
		}
		return new AlertDialog.Builder(this).setTitle(R.string.help_title)
				.setMessage(R.string.help_text)
				.setPositiveButton(android.R.string.ok, new NoOpClickListener(this)).create();
	}

	/**
	 * Shows one slot per piece still to place, each drawn from its first variant.
	 */
	private void fillTray() {
		tray.removeAllViews();
		int slotWidth = ScreenDimens.getInstance().getFifthWidth();
		// A slot is six cell widths. For example, a 216 px slot gives 36 px cells, 41 px high,
		// with rows 30 px apart.
		int cellWidth = slotWidth / 6;
		LinearLayout line = null;
		for (int i = 0; i < pieces.size(); i++) {
			// Five slots per line, so slot i sits on line i / 5. The first pass always creates a
			// line.
			if (i % 5 == 0) {
				line = new LinearLayout(this);
				line.setGravity(Gravity.CENTER_HORIZONTAL);
				tray.addView(line);
			}
			FigureSlotLayout slot = new FigureSlotLayout(this, i);
			for (Object point : pieces.get(i).firstVariant()) {
				CellPoint cell = (CellPoint) point;
				ImageView image = new ImageView(this);
				image.setImageDrawable(drawables.getTileDrawable(pieces.get(i).getBallColor()));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellWidth, cellWidth * 8 / 7);
				// Odd y is shifted half a cell, as odd board rows are.
				params.leftMargin = cell.getX() * cellWidth + (cell.getY() % 2 == 1 ? cellWidth / 2 : 0);
				// cellWidth * 6/7 is three quarters of the cell height cellWidth * 8/7, the same
				// step as the board's rowStep.
				params.topMargin = cell.getY() * (cellWidth * 6 / 7);
				slot.addView(image, params);
			}
			slot.setPadding(cellWidth / 2, cellWidth / 2, cellWidth / 2, cellWidth / 2);
			slot.setOnClickListener(this);
			if (selectedCell != null && selectedCell.getX() == i) {
				slot.setBackgroundColor(Color.parseColor("#55ffffff"));
			}
			line.addView(slot, slotWidth, slotWidth);
		}
	}

	/**
	 * A slot click chooses its piece for the next touch on the board.
	 */
	@Override
	public final void onClick(View slot) {
		if (levelCompleted || gameOver) {
			return;
		}
		FeedbackPlayer.getInstance().playSound();
		// Only x, the slot index, is read from selectedCell.
		selectedCell = new CellPoint(((FigureSlotLayout) slot).getIndex(), 0);
		// Rebuilt to move the highlight to the chosen slot.
		fillTray();
	}

	final GridCoord findCoord(MotionEvent event, Grid grid) {
		if (gameView == null || grid == null) {
			return null;
		}
		// Event coordinates are relative to the container. They are shifted into gameView's own
		// coordinates.
		return gameView.coordAt(event.getX() - gameView.getLeft(), event.getY() - gameView.getTop());
	}

	/**
	 * While pressed, the selection shows the cells the chosen piece would cover; on release the
	 * piece is moved there.
	 */
	final boolean onScreenEvent(GridCoord coord, boolean pressed) {
		// Touches are ignored while placed cells are pending, so a new move cannot land before the
		// tile update runs.
		if (selectedCell == null || pendingAction != null || levelCompleted || gameOver) {
			return false;
		}
		// Cleared on every event, so a release leaves no highlight behind.
		selection.removeAllElements();
		if (pressed) {
			Vector<CellPoint> cells = coveredCells(pieces.get(selectedCell.getX()), coord.getRow(), coord.getColumn());
			for (CellPoint cell : cells) {
				// Only on-board cells are highlighted. fits still rejects the move on release.
				if (cell.getX() < board.getRowCount() && cell.getY() < board.getColumnCount()) {
					selection.add(cell);
				}
			}
		} else {
			// Fit is checked later, in moveCell.
			handler.post(new MoveRunnable(this, new CellPoint(coord.getRow(), coord.getColumn())));
		}
		gameView.refresh();
		return true;
	}

	final void clearSelection() {
		if (gameView != null) {
			gameView.refresh();
		}
	}

	/**
	 * The board cells (row as x, column as y) the piece covers with its top row on the touched row
	 * and its left column on the touched column, in the variant for the column's parity, as the
	 * generator stamps it.
	 */
	private static Vector<CellPoint> coveredCells(PuzzleFigure piece, int row, int column) {
		// An odd column takes variant 0 and an even column variant 1. For example, column 3 uses
		// index 0 and column 4 uses index 1.
		Vector variant = (Vector) piece.getVariants().get((column + 1) % 2 == 0 ? 0 : 1);
		// top is the smallest y, so the variant's top row lands on the touched row.
		int top = Integer.MAX_VALUE;
		for (Object point : variant) {
			top = Math.min(top, ((CellPoint) point).getY());
		}
		Vector<CellPoint> cells = new Vector<CellPoint>();
		for (Object point : variant) {
			CellPoint cell = (CellPoint) point;
			cells.add(new CellPoint(row - top + cell.getY(), column + cell.getX()));
		}
		return cells;
	}

	/**
	 * Whether every cell falls on the board on a cell that still needs cover.
	 */
	private boolean fits(Vector<CellPoint> cells) {
		for (CellPoint cell : cells) {
			// Only upper bounds are checked. Offsets are non-negative and rows are shifted by the
			// smallest y, so no index is negative.
			if (cell.getX() >= board.getRowCount() || cell.getY() >= board.getColumnCount()
					|| neededCovers(board.getCell(cell.getX(), cell.getY()).getTileType()) == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * LEVEL_0 to LEVEL_4 need 1 to 5 more pieces; every other tile needs none.
	 */
	private static int neededCovers(TileType type) {
		// Relies on LEVEL_0 to LEVEL_4 being consecutive in TileType's order.
		int level = type.ordinal() - TileType.LEVEL_0.ordinal();
		return level >= 0 && level <= 4 ? level + 1 : 0;
	}

	/**
	 * Puts the piece in slot from.x on the board at the target; a piece that does not fit only
	 * buzzes. Each covered cell needs one piece less, and shows the piece's ball at the last.
	 */
	final void moveCell(CellPoint from, CellPoint to) {
		if (from == null || from.getX() >= pieces.size()) {
			return;
		}
		PuzzleFigure piece = pieces.get(from.getX());
		Vector<CellPoint> cells = coveredCells(piece, to.getX(), to.getY());
		if (!fits(cells)) {
			FeedbackPlayer.getInstance().vibrate(50);
			return;
		}
		for (CellPoint point : cells) {
			GridCell cell = board.getCell(point.getX(), point.getY());
			TileType type = cell.getTileType();
			// LEVEL_n becomes the type declared just before it, LEVEL_n-1 by the same ordering.
			// LEVEL_0 becomes the piece's ball color.
			cell.setTileType(type == TileType.LEVEL_0 ? piece.getBallColor()
					: TileType.values()[type.ordinal() - 1]);
			// Shows the piece's color until updateBoard clears the overlays.
			cell.setOverlay(drawables.getTileDrawable(piece.getBallColor()));
		}
		FeedbackPlayer.getInstance().playSound();
		// Later slots shift down one index, so the selection is dropped and the tray is rebuilt.
		pieces.remove(from.getX());
		selectedCell = null;
		pendingCells = cells;
		pendingAction = new ApplyPendingRunnable(this);
		animationState.start();
		// pendingAction stays set for these 300 ms, so onScreenEvent rejects touches until it
		// runs.
		handler.postDelayed(pendingAction, PENDING_DELAY);
		fillTray();
		gameView.refresh();
	}

	/**
	 * All covered solves the level; remaining pieces that fit nowhere end the game.
	 */
	final void onBoardChanged() {
		boolean covered = true;
		for (int r = 0; r < board.getRowCount(); r++) {
			for (int c = 0; c < board.getColumnCount(); c++) {
				// Any cell still needing cover makes this false.
				covered &= neededCovers(board.getCell(r, c).getTileType()) == 0;
			}
		}
		if (covered) {
			levelCompleted = true;
			// Read before tryUnlock, so the comparison below sees whether unlocking raised it.
			int score = ProgressStore.getInstance().getSavedScore();
			ProgressStore.getInstance().tryUnlock(currentLevel);
			// A result is recorded when the level raised the score; replays pay nothing.
			if (ProgressStore.getInstance().getSavedScore() > score) {
				scoreStore.addScore(scoreStore.getPlayerName(),
						ProgressStore.getInstance().getSavedScore(), currentLevel.getLabel());
			}
			actionButton.setText(R.string.action_next);
			actionButton.setVisibility(View.VISIBLE);
			ImageView image = new ImageView(this);
			image.setImageDrawable(new BitmapDrawable(getResources(), decodeSampledBitmap(
					getResources(), R.drawable.solved, gameView.getWidth(), gameView.getHeight())));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			container.addView(image, params);
			// The solved image is removed after one second.
			handler.postDelayed(new ImageRemovalTask(this, image), 1000);
		} else if (!anyPieceFits()) {
			gameOver = true;
			actionButton.setText(R.string.action_retry);
			actionButton.setVisibility(View.VISIBLE);
			new AlertDialog.Builder(this).setMessage(R.string.game_over)
					.setPositiveButton(R.string.restart, new ConditionalRestartListener(this, true))
					.setNegativeButton(R.string.dialog_close, new ConditionalRestartListener(this, false))
					.show();
		}
		gameView.refresh();
	}

	private boolean anyPieceFits() {
		for (PuzzleFigure piece : pieces) {
			for (int r = 0; r < board.getRowCount(); r++) {
				for (int c = 0; c < board.getColumnCount(); c++) {
					if (fits(coveredCells(piece, r, c))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Gives every cell the image of its tile type.
	 */
	final void updateBoard() {
		for (int r = 0; r < board.getRowCount(); r++) {
			for (int c = 0; c < board.getColumnCount(); c++) {
				GridCell cell = board.getCell(r, c);
				// Clears the pending pieces' colors so only the tile images remain.
				cell.setOverlay(null);
				cell.setDrawable(drawables.getTileDrawable(cell.getTileType()));
			}
		}
		gameView.refresh();
	}

	final void refreshCell(GridCell cell) {
		gameView.refresh();
	}
}
