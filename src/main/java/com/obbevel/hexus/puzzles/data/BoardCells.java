/*
 * Keeps a flat list of BoardCell snapshots copied from a Grid.
 */
package com.obbevel.hexus.puzzles.data;

import java.util.Vector;

public final class BoardCells {

	public BoardCells(){
		cells = new Vector();
	}
	Vector cells;
	public final void fillFromGrid(com.obbevel.common.ui.Grid grid) {
		cells.clear();
		// The copy is row-major, so cell (i, j) lands at index i * columnCount + j, and earlier
		// contents are cleared first.
		for (int i = 0; i < grid.getRowCount(); i++)
			for (int j = 0; j < grid.getColumnCount(); j++)
				cells.add(new BoardCell(i, j, grid.getCell(i, j).getTileType(), grid.getCell(i, j).getImage()));
			

		
	}
	
	
	public final Vector getCells() {
		return cells;
	}
	
	public final void clearCells() {
		cells.clear();
	}

}
