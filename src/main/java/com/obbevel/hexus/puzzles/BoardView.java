package com.obbevel.hexus.puzzles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obbevel.common.ui.Grid;
import com.obbevel.common.ui.GridCell;
import com.obbevel.common.ui.GridCoord;
import com.obbevel.hexus.puzzles.layouts.CellPoint;

/**
 * Draws the board as pointy hexagons in rows, odd rows shifted half a cell right, with each
 * cell's image, its overlay and the selection on top.
 */
final class BoardView extends View {

	final HexusPuzzles owner;
	private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	BoardView(HexusPuzzles owner) {
		super(owner);
		this.owner = owner;
		selectionPaint.setColor(0x99ffffff);
	}

	final void refresh() {
		invalidate();
	}

	/**
	 * The cell width in pixels for a view of the given width: the row and a half shift fill the
	 * width, up to 64 px, and the board takes at most half the screen's height.
	 */
	private int cellWidth(int width) {
		// Pointy hexagon rows overlap by a quarter, so the board is rows * 0.75 + 0.25 cells high.
		// For example, 8 rows are 6.25 cell heights.
		double rows = owner.board.getRowCount() * 0.75 + 0.25;
		// Half the screen height divided by that gives the cell height. The factor 7/8 turns it
		// into a width, since cellHeight is width * 8/7.
		double byHeight = getResources().getDisplayMetrics().heightPixels / 2 / rows * 7 / 8;
		// columns + 0.5 leaves room for the half-cell shift of odd rows. For example, a 1080 px
		// width with 8 columns gives 127, which the 64 px cap reduces to 64.
		return (int) Math.min(Math.min(64, byHeight), width / (owner.board.getColumnCount() + 0.5));
	}

	private int cellWidth() {
		return cellWidth(getWidth());
	}

	private int cellHeight() {
		return cellWidth() * 8 / 7;
	}

	private int rowStep() {
		return cellHeight() * 3 / 4;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int cell = cellWidth(width);
		// getWidth() is not yet set during measuring, so this repeats cellHeight and rowStep from
		// the given width. The integer steps run in the same order so the measured height matches
		// the drawn one.
		int height = owner.board.getRowCount() * (cell * 8 / 7 * 3 / 4) + cell * 8 / 7 / 4;
		setMeasuredDimension(width, height);
	}

	private int left(int row, int column) {
		// Odd rows are shifted right by half a cell.
		return column * cellWidth() + (row % 2 == 1 ? cellWidth() / 2 : 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Grid board = owner.board;
		for (int r = 0; r < board.getRowCount(); r++) {
			for (int c = 0; c < board.getColumnCount(); c++) {
				GridCell cell = board.getCell(r, c);
				drawCell(canvas, cell.getImage(), r, c);
				drawCell(canvas, cell.getOverlay(), r, c);
			}
		}
		// Selection points hold the row in x and the column in y.
		for (CellPoint point : owner.selection) {
			canvas.drawCircle(left(point.getX(), point.getY()) + cellWidth() / 2f,
					point.getX() * rowStep() + cellHeight() / 2f, cellWidth() / 3f, selectionPaint);
		}
	}

	private void drawCell(Canvas canvas, Drawable image, int row, int column) {
		if (image != null) {
			int left = left(row, column);
			int top = row * rowStep();
			image.setBounds(left, top, left + cellWidth(), top + cellHeight());
			image.draw(canvas);
		}
	}

	/**
	 * The cell under a point of this view, or null off the board.
	 */
	final GridCoord coordAt(float x, float y) {
		// Avoids dividing by zero before layout. Negative input is rejected first, because the int
		// cast truncates -0.5 to row 0.
		if (cellWidth() <= 0 || x < 0 || y < 0) {
			return null;
		}
		// Rows are banded by rowStep, not by hexagon edges. A point in the quarter where two rows
		// overlap goes to the lower row.
		int row = (int) (y / rowStep());
		// floor, not a cast, so a point left of a shifted row's first cell gives -1 and is
		// rejected.
		int column = (int) Math.floor((x - (row % 2 == 1 ? cellWidth() / 2 : 0)) / cellWidth());
		if (row >= owner.board.getRowCount() || column < 0 || column >= owner.board.getColumnCount()) {
			return null;
		}
		return new GridCoord(row, column);
	}
}
