package com.obbevel.common;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the next interstitial as soon as the shown one is closed.
 */
class InterstitialListener extends AdListener {
	private final ObbevelActivity activity;

	InterstitialListener(ObbevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		// Asks for a fresh ad at once so one is ready for the next show; activity.interstitialAd
		// must already exist.
		activity.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
