package com.obbevel.common;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.c_2;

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
		activity.interstitialAd.a(new c_2().a());
	}
}
