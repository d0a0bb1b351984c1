/*
 * Positive button handler of the alert that SubmitResultHandler shows after a failed score
 * submission; pressing it hands control back to the game host.
 */
package com.obbevel.hexus.puzzles;

import android.content.DialogInterface;

import com.obbevel.common.GameHost;

final class ErrorDialogListener implements DialogInterface.OnClickListener {

	final SubmitResultHandler owner;
	private final GameHost activity;

	ErrorDialogListener(SubmitResultHandler submitresulthandler,
			GameHost host) {
		owner = submitresulthandler;
		activity = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.returnToGame();
	}
}
