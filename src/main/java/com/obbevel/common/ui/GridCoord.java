package com.obbevel.common.ui;

/**
 * A row and column of a Grid.
 */
public final class GridCoord {
	private final int row;
	private final int column;

	/**
	 * No range check, so a coordinate may lie off any board.
	 */
	public GridCoord(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public final int getRow() {
		return row;
	}

	public final int getColumn() {
		return column;
	}
}
