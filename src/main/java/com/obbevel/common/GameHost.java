package com.obbevel.common;

import android.app.Activity;

/**
 * The running game as the score dialogs see it: its activity, and the way back to play.
 */
public interface GameHost extends ScoresHost {
	/**
	 * The activity score code uses as its context; SubmitThread reads the server URL string from
	 * it.
	 */
	Activity getActivity();

	void returnToGame();
}
