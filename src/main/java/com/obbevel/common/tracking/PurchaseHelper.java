package com.obbevel.common.tracking;

import com.android.vending.billing.InAppBilling;

/**
 * The game's access to the billing service.
 */
public final class PurchaseHelper {
	/** Returns whether the product has been paid for. */
	boolean buy(String productId) {
		// The billing library's answer is passed straight through.
		return InAppBilling.purchase(productId);
	}
}
