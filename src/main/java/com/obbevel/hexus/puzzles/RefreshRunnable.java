/*
 * Deferred task whose only effect is asking the puzzle's game view to refresh.
 */
package com.obbevel.hexus.puzzles;

final class RefreshRunnable implements Runnable {

	final HexusPuzzles puzzles;

	RefreshRunnable(HexusPuzzles puzzles) {
		this.puzzles = puzzles;
	}

	@Override
	public final void run() {
		puzzles.gameView.refresh();
	}
}
