package com.obbevel.common;

/**
 * Something that can open the global scores screen of a game.
 */
public interface ScoresHost {
	/**
	 * With showForResult the caller gets a result back; ScoresTotalTab always sets RESULT_OK.
	 */
	void showScores(String gameName, boolean showForResult);
}
