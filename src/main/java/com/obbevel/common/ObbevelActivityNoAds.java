/*
 * Switches the inherited static ad flags off when loaded, so subclasses run without ads.
 */
package com.obbevel.common;

import android.os.Bundle;

public abstract class ObbevelActivityNoAds extends ObbevelActivity {
	static {
		noAdsVersion = true;
		adsEnabled = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
