/*
 * Click listener that dismisses the dialog it was given when its view is tapped; the click does
 * nothing else.
 */
package com.obbevel.common;

import android.app.Dialog;
import android.view.View;

/**
 * The full-screen ad's close button.
 */
final class AdCloseListener implements View.OnClickListener {
	private final Dialog dialog;

	AdCloseListener(ObbevelActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
