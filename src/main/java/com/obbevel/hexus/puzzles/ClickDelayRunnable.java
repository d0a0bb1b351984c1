/*
 * Runs a delayed action-button click: it either restarts a finished game or loads the next level,
 * locking input first in both cases.
 */
package com.obbevel.hexus.puzzles;

import com.obbevel.common.feedback.FeedbackPlayer;

final class ClickDelayRunnable implements Runnable {

	final PuzzleClickListener clickListener;

	ClickDelayRunnable(PuzzleClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		// gameOver is checked first, so it wins when both flags are set; with neither set the
		// click does nothing.
		if (clickListener.puzzles.gameOver) {
			clickListener.puzzles.inputLock.setLocked(true);
			FeedbackPlayer.getInstance().play();
			clickListener.puzzles.restartGame();
		} else if (clickListener.puzzles.levelCompleted) {
			clickListener.puzzles.inputLock.setLocked(true);
			clickListener.puzzles.loadLevel(clickListener.puzzles.currentLevel.getNextLevel());
		}
	}
}
