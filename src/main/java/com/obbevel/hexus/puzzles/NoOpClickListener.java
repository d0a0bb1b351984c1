/*
 * Dialog button handler whose onClick is empty, so the click causes no game action beyond what the
 * dialog itself does.
 */
package com.obbevel.hexus.puzzles;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    final HexusPuzzles owner;

    NoOpClickListener(HexusPuzzles owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
