package com.obbevel.common;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The quit dialog's More games button: closes the dialog and opens the more games page, as the
 * More games menu item does.
 */
final class MoreGamesClickListener implements View.OnClickListener {
	private final ObbevelActivity activity;
	private final Dialog dialog;

	MoreGamesClickListener(ObbevelActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// Needs an app that handles ACTION_VIEW for web addresses; without one, startActivity
		// throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://moregames.example/adforwarder.php?target=more")));
	}
}
