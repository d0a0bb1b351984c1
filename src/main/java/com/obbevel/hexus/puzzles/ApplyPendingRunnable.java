/*
 * Clears each pending cell's overlay, resets its drawable from the cell's current tile type and
 * redraws it, then drops the pending action and reports the board change.
 */
package com.obbevel.hexus.puzzles;

import com.obbevel.hexus.puzzles.layouts.CellPoint;

final class ApplyPendingRunnable implements Runnable {

	final HexusPuzzles puzzles;

	ApplyPendingRunnable(HexusPuzzles puzzles) {
		this.puzzles = puzzles;
	}

	public final void run() {
		for (CellPoint cell : puzzles.pendingCells) {
			puzzles.board.getCell(cell.getX(), cell.getY()).setOverlay(null);
			puzzles.board.getCell(cell.getX(), cell.getY()).setDrawable(puzzles.drawables.getTileDrawable(puzzles.board.getCell(cell.getX(), cell.getY()).getTileType()));
			puzzles.refreshCell(puzzles.board.getCell(cell.getX(), cell.getY()));
		}
		// Cleared before onBoardChanged, so that callback runs with no pending action set.
		puzzles.pendingAction = null;
		puzzles.onBoardChanged();
	}
}
