// Stand-in for the ad service's settings: no banner and no full-screen ad image are ever delivered.
package com.obbevel.common.tracking;

import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the ad service: it serves no banner and no full-screen image, keeps the quit
 * dialog and the interstitial enabled, and has nothing to refresh or release.
 */
public final class AdManager {
	/** Games between full-screen ads before the ad frequency stretches the period. */
	private static final int AD_INTERVAL = 3;
	private static final String INTERSTITIAL_UNIT_ID = "standin-interstitial";

	/**
	 * Always true; the quit dialog is never switched off here.
	 */
	public boolean isQuitDialogEnabled() {
		return true;
	}

	/** The banner shown in the quit dialog; the stand-in has none. */
	public View getQuitBanner() {
		// Always null; code taking the banner has to handle a missing view.
		return null;
	}

	public void onResume() {
	}

	public void destroy() {
	}

	/** The full-screen ad image; the stand-in has none, so the interstitial is used instead. */
	public ImageView getFullscreenAdImage() {
		return null;
	}

	public int getAdInterval() {
		// Fixed at 3; it never changes at run time.
		return AD_INTERVAL;
	}

	public boolean isInterstitialEnabled() {
		return true;
	}

	public String getInterstitialUnitId() {
		// The unit id the interstitial is requested with; changing it changes which ads are asked
		// for.
		return INTERSTITIAL_UNIT_ID;
	}
}
