package com.obbevel.common.menu;

import android.view.Menu;

/**
 * Prepares the options menu when it is created.
 */
public final class OptionsMenuHelper {
	private OptionsMenuHelper() {
	}

	/**
	 * Starts from an empty menu: the items of the shown page are added by onPrepareOptionsMenu,
	 * which also decides whether No Ads is offered, so purchaseActive is not needed here.
	 */
	public static void setup(Menu menu, boolean purchaseActive) {
		// Removes every item already in the menu, including any added before this call.
		menu.clear();
	}
}
