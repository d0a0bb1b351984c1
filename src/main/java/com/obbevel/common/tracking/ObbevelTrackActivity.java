package com.obbevel.common.tracking;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the game activities: owns the persisted game preferences, the ad manager and the
 * purchase of No Ads.
 */
public abstract class ObbevelTrackActivity extends Activity {
	/** Product id of the No Ads purchase. */
	private static final String NO_ADS_PRODUCT = "no_ads";

	/**
	 * These static flags are read when an activity is created. Changing adsEnabled later does not
	 * affect adManager in an activity that already exists.
	 */
	public static boolean noAdsVersion = false;
	public static boolean adsEnabled = true;
	public static boolean infinityEnabled = false;

	protected GamePrefs gamePrefs;
	/** Null when ads are disabled, so there is no quit dialog and no ad. */
	protected AdManager adManager;

	private final PurchaseHelper purchaseHelper = new PurchaseHelper();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gamePrefs = new GamePrefs(this);
		// adManager stays null for this activity's whole life when adsEnabled was false at
		// creation.
		if (adsEnabled) {
			adManager = new AdManager();
		}
	}

	public final PurchaseHelper getPurchaseHelper() {
		return purchaseHelper;
	}

	/** No Ads can be bought until it has been bought. */
	public final boolean isPurchaseAvailable() {
		return !gamePrefs.isAdFree();
	}

	/**
	 * Asks the billing service for No Ads; only a paid answer makes the game ad-free.
	 */
	public final void buyNoAds() {
		// A false answer leaves the flag unset, so isPurchaseAvailable stays true and the purchase
		// can be tried again.
		if (purchaseHelper.buy(NO_ADS_PRODUCT)) {
			gamePrefs.setAdFree();
		}
	}

	public abstract void startNewGame();
}
