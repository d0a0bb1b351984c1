// Stand-in for the Google Play in-app billing service: there is no store here, so every
// purchase answers unpaid unless a test has called setPaid(true).
package com.android.vending.billing;

public final class InAppBilling {
	private static boolean paid = false;

	private InAppBilling() {
	}

	/** For tests only: makes later purchases answer paid (or unpaid again). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Returns whether the product is paid for. */
	public static boolean purchase(String productId) {
		return paid;
	}
}
