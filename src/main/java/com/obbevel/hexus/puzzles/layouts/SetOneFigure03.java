/*
 * Defines a four-cell BALL_2 piece. Its first variant spans four columns and its second spans
 * three, each over two rows.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;

import java.util.Vector;

public final class SetOneFigure03 extends PuzzleFigure {
    @Override
    protected final void buildVariants() {
        this.variants = new Vector();
        Vector firstVariant = new Vector();
        firstVariant.add(new CellPoint(0, 1, (byte)0));
        firstVariant.add(new CellPoint(1, 1, (byte)0));
        firstVariant.add(new CellPoint(2, 0, (byte)0));
        firstVariant.add(new CellPoint(3, 0, (byte)0));
        this.variants.add(firstVariant);
        Vector secondVariant = new Vector();
        // The smallest y is 1, so at row 4, column 2 this variant covers (row, column) (5,2),
        // (5,3), (4,3) and (4,4).
        secondVariant.add(new CellPoint(0, 2, (byte)0));
        secondVariant.add(new CellPoint(1, 2, (byte)0));
        secondVariant.add(new CellPoint(1, 1, (byte)0));
        secondVariant.add(new CellPoint(2, 1, (byte)0));
        this.variants.add(secondVariant);
    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_2;
    }
}
