package com.obbevel.common.helpers;

import com.obbevel.common.tracking.GamePrefs;

/**
 * Ad rules that depend on the player's state.
 */
public final class AdHelper {
	private AdHelper() {
	}

	/** No ads once No Ads has been bought. */
	public static boolean isAdSuppressed(GamePrefs prefs) {
		// Only the purchase counts; no count or time check is made here.
		return prefs.isAdFree();
	}

	/** The scores screen counts as an ad shown, which makes the next full-screen ads rarer. */
	public static void onScoresShown(GamePrefs prefs) {
		prefs.markAdShown();
	}
}
