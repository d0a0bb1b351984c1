/*
 * Singleton holding one DisplayMetrics object; init fills it from the activity's default display,
 * and before init its fields keep their default values.
 */
package com.obbevel.common.display;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Keeps the display metrics of the game's screen.
 */
public final class DisplayHelper {
	private static final DisplayHelper instance = new DisplayHelper();

	private final DisplayMetrics metrics = new DisplayMetrics();

	private DisplayHelper() {
	}

	public static DisplayHelper getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}
}
