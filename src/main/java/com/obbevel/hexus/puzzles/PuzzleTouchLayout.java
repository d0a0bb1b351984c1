/*
 * Layout that turns touches into board actions: each event is mapped to a grid coordinate and
 * passed to the owner's onScreenEvent, together with a flag that is true for finger down or move.
 */
package com.obbevel.hexus.puzzles;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.obbevel.common.ui.GridCoord;

final class PuzzleTouchLayout extends RelativeLayout {

    final HexusPuzzles owner;

    PuzzleTouchLayout(HexusPuzzles owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        boolean used = false;
        GridCoord coord = owner.findCoord(event, owner.board);
        // When no coordinate is found, the selection is cleared and the event is reported as not
        // consumed.
        if (coord == null) {
            owner.clearSelection();
            owner.selection.removeAllElements();
            return used;
        }

        if (!owner.animationState.isRunning()) {
            used = owner.onScreenEvent(coord,
                    event.getAction() == MotionEvent.ACTION_DOWN
                            || event.getAction() == MotionEvent.ACTION_MOVE);
        }

        // Returning false on ACTION_DOWN makes Android stop sending the rest of that gesture to
        // this view.
        return used;
    }
}
