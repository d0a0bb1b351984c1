// Stand-in for the Google Mobile Ads SDK (AdMob) interstitial: the ad service never delivers an
// ad, so it is never loaded and there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Returns whether an ad is loaded. */
	public boolean a() {
		return false;
	}

	/** Shows the loaded ad. */
	public void b() {
	}

	/** Sets the listener told when an ad loads or closes. */
	public void a(AdListener listener) {
	}

	/** Starts loading an ad. */
	public void a(c_2 request) {
	}
}
