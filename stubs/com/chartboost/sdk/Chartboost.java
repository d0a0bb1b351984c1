// Stand-in for the Chartboost ad SDK: it never has an ad cached, so nothing is ever shown.
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {
	private Chartboost() {
	}

	/** Starts the SDK for an activity. */
	public static void onCreate(Activity activity) {
	}

	/** Returns whether an ad is cached for the location. */
	public static boolean hasInterstitial(String location) {
		return false;
	}

	/** Requests an ad for the location to be cached. */
	public static void cacheInterstitial(String location) {
	}

	/** Shows the cached ad for the location. */
	public static void showInterstitial(String location) {
	}
}
