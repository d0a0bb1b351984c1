package com.obbevel.hexus.puzzles;

import com.obbevel.common.score.ScoreStore;

/**
 * Whether the help has been shown once after a solved level, kept in the game's store.
 */
final class HelpProgress {
	private final ScoreStore store;

	HelpProgress(ScoreStore store) {
		this.store = store;
	}

	final boolean isComplete() {
		// Same key as markComplete. Nothing here resets it once set.
		return store.getBoolean("help.shown");
	}

	final void markComplete() {
		store.putBoolean("help.shown", true);
	}
}
