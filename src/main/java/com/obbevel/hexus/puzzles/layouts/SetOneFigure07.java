/*
 * Defines a puzzle piece as two four-cell layouts in the inherited variants field, drawn with tile
 * type BALL_4.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;

import java.util.Vector;

public final class SetOneFigure07 extends PuzzleFigure {
    /**
     * Raw Vector types leave the cell entries unchecked at compile time; variant 1 is a run of
     * first coordinates 1 to 3 at second coordinate 0 plus (0,1), and variant 2 a run of 0 to 2 at
     * second coordinate 1 plus (0,2).
     */
    @Override
    protected final void buildVariants() {
        this.variants = new Vector();
        Vector firstVariant = new Vector();
        firstVariant.add(new CellPoint(0, 1, (byte)0));
        firstVariant.add(new CellPoint(1, 0, (byte)0));
        firstVariant.add(new CellPoint(2, 0, (byte)0));
        firstVariant.add(new CellPoint(3, 0, (byte)0));
        this.variants.add(firstVariant);
        Vector secondVariant = new Vector();
        secondVariant.add(new CellPoint(0, 2, (byte)0));
        secondVariant.add(new CellPoint(0, 1, (byte)0));
        secondVariant.add(new CellPoint(1, 1, (byte)0));
        secondVariant.add(new CellPoint(2, 1, (byte)0));
        this.variants.add(secondVariant);
    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_4;
    }
}
