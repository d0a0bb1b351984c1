package com.obbevel.common;

/**
 * Opens the options menu again, showing the page chosen by Switch.
 */
final class ReopenMenuRunnable implements Runnable {
	private final ObbevelActivity activity;

	ReopenMenuRunnable(ObbevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Must run on the UI thread, since openOptionsMenu works on the window.
		activity.openOptionsMenu();
	}
}
