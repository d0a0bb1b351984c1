/*
 * Close button handler of the statistics dialog from showEndDialog; it only dismisses that dialog,
 * leaving the submitted score and the game untouched.
 */
package com.obbevel.hexus.puzzles;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {

    final HexusMenu owner;
    private final Dialog dialog;

    DismissClickListener(HexusMenu hexusmenu, Dialog dialog) {
        owner = hexusmenu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
