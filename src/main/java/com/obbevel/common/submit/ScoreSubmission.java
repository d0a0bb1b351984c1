package com.obbevel.common.submit;

/**
 * One score to send to the global score server; name is the game mode (e.g. "classic") and
 * playerName the name the player typed.
 */
public final class ScoreSubmission {

	/**
	 * Package-private and final: SubmitThread reads them directly, and a submission cannot change
	 * after construction.
	 */
	final String gameId;
	final String name;
	final String playerId;
	final String playerName;
	final int score;
	final String extra;

	public ScoreSubmission(String gameId, String name, String playerId, String playerName, int score, String extra) {
		this.gameId = gameId;
		this.name = name;
		this.playerId = playerId;
		this.playerName = playerName;
		this.score = score;
		this.extra = extra;
	}
}
