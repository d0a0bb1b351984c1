package com.obbevel.common;

/**
 * The listener set with each load request. It replaces InterstitialListener on the ad, so it
 * also loads the next ad when one closes; a loaded ad needs nothing, checkInterstitial shows it.
 */
final class InterstitialLoadListener extends InterstitialListener {
	InterstitialLoadListener(ObbevelActivity activity) {
		// Keeps the activity reference InterstitialListener needs for the reload.
		super(activity);
	}
}
