// Stand-in for the analytics service: events are only written to the log.
package com.obbevel.common.tracking;

import android.util.Log;

/**
 * Stand-in for the analytics service: events are only written to the log.
 */
public final class Tracker {
	private static final String TAG = "Tracker";
	/**
	 * Created eagerly. The private constructor keeps this the only instance.
	 */
	private static final Tracker instance = new Tracker();

	private Tracker() {
	}

	public static Tracker getInstance() {
		return instance;
	}

	public void trackEvent(String event) {
		// Every event is written at info level under the tag Tracker.
		Log.i(TAG, event);
	}
}
