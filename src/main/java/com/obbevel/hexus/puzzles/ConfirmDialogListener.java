/*
 * Dialog button handler that calls confirmAction only when built with confirm true; one built with
 * false ignores every button.
 */
package com.obbevel.hexus.puzzles;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	final HexusPuzzles puzzles;

	private final boolean confirm;

	ConfirmDialogListener(HexusPuzzles puzzles, boolean confirm) {
		this.puzzles = puzzles;
		this.confirm = confirm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		if (confirm) {
			puzzles.confirmAction();
		}
	}
}
