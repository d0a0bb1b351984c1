package com.obbevel.common.stats;

import android.app.Activity;

import com.obbevel.common.tracking.GamePrefs;
import com.obbevel.common.tracking.Tracker;

/**
 * Reports that the game was left. The analytics stand-in takes only the event name,
 * so the prefs and activity are not used.
 */
public final class ExitTracker {
	public ExitTracker(GamePrefs prefs, Activity activity) {
	}

	public void track() {
		// Only the fixed event name is sent; no score or time goes with it.
		Tracker.getInstance().trackEvent("Exit");
	}
}
