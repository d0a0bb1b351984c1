// Stand-in for the Google Mobile Ads SDK (AdMob): the listener type of InterstitialAd.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
