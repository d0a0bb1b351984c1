package com.obbevel.common.helpers;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the local high scores screen from the options menu.
 */
public final class HighScoresTab {

	private final Activity activity;
	private final Class scoresActivity;

	public HighScoresTab(Activity activity, Class scoresActivity) {
		this.activity = activity;
		this.scoresActivity = scoresActivity;
	}

	public void show() {
		// scoresActivity must be an Activity class declared in the manifest, or startActivity
		// throws.
		activity.startActivity(new Intent(activity, scoresActivity));
	}
}
