// Stand-in for the Google Mobile Ads SDK (AdMob): the ad request builder; the builder is also the
// request it builds.
package com.google.android.gms.ads;

public final class c_2 {
	/** Builds the request. */
	public c_2 a() {
		return this;
	}
}
