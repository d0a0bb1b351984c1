package com.obbevel.common.score;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The game's persisted store: progress values, the player's name and id, the last submitted score
 * and the local top ten, all in the SharedPreferences named by the store's name.
 */
public final class ScoreStore {

	/**
	 * Keys share the "scores." prefix; keys given to getInt, putInt and the boolean methods must
	 * avoid it, or they overwrite these entries.
	 */
	private static final String KEY_SUBMITTED = "scores.submitted";
	private static final String KEY_PLAYER_NAME = "scores.playerName";
	private static final String KEY_PLAYER_ID = "scores.playerId";
	private static final String KEY_LOCAL = "scores.local";
	private static final int MAX_SCORES = 10;

	private final SharedPreferences prefs;

	public ScoreStore(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		// apply updates the in-memory values at once and writes to disk in the background.
		prefs.edit().putInt(key, value).apply();
	}

	/** Returns false when the key was never set. */
	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	/** The score last sent to the global server, or -1 when none counts as submitted. */
	public int getSubmittedScore() {
		return prefs.getInt(KEY_SUBMITTED, -1);
	}

	public void setSubmittedScore(int score) {
		putInt(KEY_SUBMITTED, score);
	}

	public String getPlayerName() {
		// Empty string until a name is set.
		return prefs.getString(KEY_PLAYER_NAME, "");
	}

	public void setPlayerName(String name) {
		prefs.edit().putString(KEY_PLAYER_NAME, name).apply();
	}

	/** A random id made on first use and kept from then on. */
	public String getPlayerId() {
		// The same id is returned in every later session once stored.
		String id = prefs.getString(KEY_PLAYER_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_PLAYER_ID, id).apply();
		}
		return id;
	}

	/**
	 * The local top ten, highest first; each entry is {name, score, extra}. Stored as one string,
	 * one entry per line, fields separated by tabs.
	 */
	public List<String[]> getScores() {
		List<String[]> scores = new ArrayList<String[]>();
		// Lines without exactly three tab-separated fields are dropped, so a damaged entry is lost
		// instead of failing the read.
		for (String line : prefs.getString(KEY_LOCAL, "").split("\n")) {
			String[] fields = line.split("\t", -1);
			if (fields.length == 3) {
				scores.add(fields);
			}
		}
		return scores;
	}

	/** Adds a result to the local top ten, dropping whatever falls below tenth place. */
	public void addScore(String name, int score, String extra) {
		List<String[]> scores = getScores();
		int pos = 0;
		// Stops at the first strictly lower score, so ties keep older entries ahead: with 100, 80,
		// 80 stored, a new 80 goes to index 3.
		while (pos < scores.size() && Integer.parseInt(scores.get(pos)[1]) >= score) {
			pos++;
		}
		// Ten entries at or above the score means the new one would be eleventh, so nothing is
		// written.
		if (pos >= MAX_SCORES) {
			return;
		}
		scores.add(pos, new String[] { clean(name), String.valueOf(score), clean(extra) });
		StringBuilder sb = new StringBuilder();
		// Writes at most ten entries, dropping the one pushed to eleventh place.
		for (int i = 0; i < scores.size() && i < MAX_SCORES; i++) {
			String[] s = scores.get(i);
			sb.append(s[0]).append('\t').append(s[1]).append('\t').append(s[2]).append('\n');
		}
		prefs.edit().putString(KEY_LOCAL, sb.toString()).apply();
	}

	private static String clean(String value) {
		// Tabs and newlines are the separators, so they become spaces to keep each entry at three
		// fields on one line; null becomes empty.
		return value == null ? "" : value.replace('\t', ' ').replace('\n', ' ');
	}
}
