/*
 * Deferred level transition: it advances or shows the completion screen when animating, otherwise
 * it reloads the current level, and does nothing without a level.
 */
package com.obbevel.hexus.puzzles;

import com.obbevel.hexus.puzzles.levels.Stage;

final class PendingMoveRunnable implements Runnable {

	private final boolean animate;
	final HexusPuzzles puzzles;

	PendingMoveRunnable(HexusPuzzles puzzles, boolean animate) {
		this.puzzles = puzzles;
		this.animate = animate;
	}

	public final void run() {
		if (puzzles.currentLevel == null) {
			return;
		}
		if (animate) {
			// past the last stage the completion screen is shown instead of a next level
			if (puzzles.currentLevel.isStageLevel() || puzzles.currentLevel.getLevelNumber() < Stage.stageCount * 25) {
				puzzles.startLevel(puzzles.currentLevel.getNextLevel(), true);
			} else {
				puzzles.showAllLevelsCompleted();
			}
		} else {
			puzzles.loadLevel(puzzles.currentLevel);
		}
	}
}
