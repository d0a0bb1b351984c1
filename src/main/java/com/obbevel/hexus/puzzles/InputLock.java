package com.obbevel.hexus.puzzles;

/**
 * Set while a restart or the next level is being loaded, so the action button ignores clicks.
 */
final class InputLock {
	private boolean locked;

	final boolean isLocked() {
		return locked;
	}

	final void setLocked(boolean locked) {
		// loadLevel clears it at the end of every load.
		this.locked = locked;
	}
}
