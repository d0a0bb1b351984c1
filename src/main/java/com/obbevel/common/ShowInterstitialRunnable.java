package com.obbevel.common;

/**
 * Shows the full-screen ad or interstitial with the normal frequency.
 */
final class ShowInterstitialRunnable implements Runnable {
	private final ObbevelActivity activity;

	ShowInterstitialRunnable(ObbevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Whether anything appears is decided inside showFullscreenAd; this call is unconditional.
		ObbevelActivity.showFullscreenAd(activity, 1.0);
	}
}
