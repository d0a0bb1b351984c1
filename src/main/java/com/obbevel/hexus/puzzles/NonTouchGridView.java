/*
 * GridView with touch handling switched off: onTouchEvent always returns false, so touches go back
 * up to parent views such as the paging LevelGrid.
 */
package com.obbevel.hexus.puzzles;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

final class NonTouchGridView extends GridView {

    final HexusMenu owner;

    NonTouchGridView(HexusMenu hexusmenu, Context context) {
        super(context);
        owner = hexusmenu;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
