/*
 * Defines a puzzle piece as two four-cell layouts in the inherited variants field, drawn with tile
 * type BALL_7.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;

import java.util.Vector;

public final class SetOneFigure19 extends PuzzleFigure {
    /**
     * The lists use raw Vector types; variant 2 is a run of second coordinates 1 to 3 at first
     * coordinate 0 with (1,3) added at its end.
     */
    @Override
    protected final void buildVariants() {
        this.variants = new Vector();
        Vector firstVariant = new Vector();
        firstVariant.add(new CellPoint(1, 0, (byte)0));
        firstVariant.add(new CellPoint(0, 1, (byte)0));
        firstVariant.add(new CellPoint(1, 2, (byte)0));
        firstVariant.add(new CellPoint(2, 2, (byte)0));
        this.variants.add(firstVariant);
        Vector secondVariant = new Vector();
        secondVariant.add(new CellPoint(0, 1, (byte)0));
        secondVariant.add(new CellPoint(0, 2, (byte)0));
        secondVariant.add(new CellPoint(0, 3, (byte)0));
        secondVariant.add(new CellPoint(1, 3, (byte)0));
        this.variants.add(secondVariant);
    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_7;
    }
}
