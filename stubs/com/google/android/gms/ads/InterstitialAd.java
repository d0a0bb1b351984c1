// Stand-in for the Google Mobile Ads SDK (AdMob) interstitial: the ad service never delivers an
// ad, so it is never loaded and there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	/** Sets the listener told when an ad loads or closes. */
	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}
}
