package com.obbevel.common.ui;

/**
 * A board of rows by columns of cells, all EMPTY and without images when made.
 */
public final class Grid {
	private final GridCell[][] cells;

	public Grid(int rows, int columns) {
		cells = new GridCell[rows][columns];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				cells[r][c] = new GridCell(r, c);
			}
		}
	}

	public final int getRowCount() {
		return cells.length;
	}

	public final int getColumnCount() {
		// Zero rows gives zero columns instead of indexing an empty array.
		return cells.length == 0 ? 0 : cells[0].length;
	}

	public final GridCell getCell(int row, int column) {
		// Throws ArrayIndexOutOfBoundsException outside the grid, so callers check bounds first.
		return cells[row][column];
	}
}
