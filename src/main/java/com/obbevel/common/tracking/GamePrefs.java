package com.obbevel.common.tracking;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Game counters and ad state, persisted in shared preferences.
 */
public final class GamePrefs {
	/**
	 * Preferences file shared by every GamePrefs instance. Each getter below returns its default
	 * (0 or false) until a value is stored.
	 */
	private static final String FILE_NAME = "obbevel_game_prefs";
	private static final String GAME_COUNT = "gameCount";
	private static final String ADS_SHOWN = "adsShown";
	private static final String AD_FREE = "adFree";
	private static final String GAME_TYPE = "gameType";

	private final SharedPreferences prefs;

	public GamePrefs(Context context) {
		prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public int getGameCount() {
		return prefs.getInt(GAME_COUNT, 0);
	}

	public void incrementGameCount() {
		// Reads then writes back the count. apply() updates the in-memory value at once and writes
		// to disk later, so the next getGameCount already sees the new count.
		prefs.edit().putInt(GAME_COUNT, getGameCount() + 1).apply();
	}

	/**
	 * The number of ads shown so far: the full-screen ad period grows with it, so ads become
	 * rarer the more of them the player has seen.
	 */
	public int getAdFrequency() {
		return prefs.getInt(ADS_SHOWN, 0);
	}

	public void markAdShown() {
		prefs.edit().putInt(ADS_SHOWN, getAdFrequency() + 1).apply();
	}

	public boolean isAdFree() {
		return prefs.getBoolean(AD_FREE, false);
	}

	/**
	 * Package-private, so only this package can grant ad-free. Nothing here ever clears it.
	 */
	void setAdFree() {
		prefs.edit().putBoolean(AD_FREE, true).apply();
	}

	public void setGameType(String gameType) {
		prefs.edit().putString(GAME_TYPE, gameType).apply();
	}
}
