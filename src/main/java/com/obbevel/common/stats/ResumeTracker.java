package com.obbevel.common.stats;

import android.app.Activity;

import com.obbevel.common.tracking.GamePrefs;
import com.obbevel.common.tracking.Tracker;

/**
 * Reports that the game was resumed. The analytics stand-in takes only the event name,
 * so the prefs and activity are not used.
 */
public final class ResumeTracker {
	public ResumeTracker(GamePrefs prefs, Activity activity) {
	}

	public void track() {
		// Only the fixed event name is sent, once per call.
		Tracker.getInstance().trackEvent("Resume");
	}
}
