/*
 * Dialog button handler that starts a new game on its owner only when it was built with restart
 * set to true; with false the click does nothing.
 */
package com.obbevel.hexus.puzzles;

import android.content.DialogInterface;

final class ConditionalRestartListener implements DialogInterface.OnClickListener {

    final HexusPuzzles owner;
    private final boolean restart;

    ConditionalRestartListener(HexusPuzzles owner, boolean restart) {
        this.owner = owner;
        this.restart = restart;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (restart) {
            owner.startGame();
        }
    }
}
