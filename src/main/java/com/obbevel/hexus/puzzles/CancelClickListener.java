/*
 * Cancel button handler of the name prompt built in HexusMenu.showSubmitDialog; it resets the
 * submitted score to -1, closes the prompt and hands control back to the game host.
 */
package com.obbevel.hexus.puzzles;

import android.app.Dialog;
import android.view.View;

import com.obbevel.common.GameHost;

final class CancelClickListener implements android.view.View.OnClickListener {

    final HexusMenu owner;
    private final Dialog dialog;
    private final GameHost activity;

    CancelClickListener(HexusMenu hexusmenu, Dialog dialog,
                        GameHost host) {
        owner = hexusmenu;
        this.dialog = dialog;
        activity = host;
    }

    @Override
    public void onClick(View view) {
        owner.stats.setSubmittedScore(-1);
        dialog.dismiss();
        activity.returnToGame();
    }
}
