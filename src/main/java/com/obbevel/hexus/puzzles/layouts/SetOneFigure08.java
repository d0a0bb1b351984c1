/*
 * Defines a puzzle piece as two four-cell layouts in the inherited variants field, drawn with tile
 * type BALL_4.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;

import java.util.Vector;

public final class SetOneFigure08 extends PuzzleFigure {
    /**
     * The lists use raw Vector types; each cell of variant 2 has variant 1's second coordinate
     * plus one, 2,1,0,0 becoming 3,2,1,1, while the first coordinates change from 0,0,1,2 to
     * 0,1,1,2.
     */
    @Override
    protected final void buildVariants() {
        this.variants = new Vector();
        Vector firstVariant = new Vector();
        firstVariant.add(new CellPoint(0, 2, (byte)0));
        firstVariant.add(new CellPoint(0, 1, (byte)0));
        firstVariant.add(new CellPoint(1, 0, (byte)0));
        firstVariant.add(new CellPoint(2, 0, (byte)0));
        this.variants.add(firstVariant);
        Vector secondVariant = new Vector();
        secondVariant.add(new CellPoint(0, 3, (byte)0));
        secondVariant.add(new CellPoint(1, 2, (byte)0));
        secondVariant.add(new CellPoint(1, 1, (byte)0));
        secondVariant.add(new CellPoint(2, 1, (byte)0));
        this.variants.add(secondVariant);
    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_4;
    }
}
