package com.obbevel.common;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on the full-screen ad closes it.
 */
final class AdClickListener implements View.OnClickListener {
	/**
	 * Only the dialog is kept; a tap does nothing but close it.
	 */
	private final Dialog dialog;

	AdClickListener(ObbevelActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
