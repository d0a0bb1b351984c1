/*
 * Deferred move of the selected cell to a target cell fixed at construction.
 */
package com.obbevel.hexus.puzzles;

import com.obbevel.hexus.puzzles.layouts.CellPoint;

final class MoveRunnable implements Runnable {

	private final CellPoint cell;

	final HexusPuzzles puzzles;

	MoveRunnable(HexusPuzzles puzzles, CellPoint cell) {
		this.puzzles = puzzles;
		this.cell = cell;
	}

	public final void run() {
		// selectedCell is read when this runs, not when it was built.
		puzzles.moveCell(puzzles.selectedCell, cell);
	}
}
