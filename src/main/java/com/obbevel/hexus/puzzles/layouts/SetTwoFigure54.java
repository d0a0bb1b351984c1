/*
 * Builds a fresh variants vector holding two five-point coordinate lists, every point with byte 0
 * as third argument, and reports a fixed tile type.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure54 extends PuzzleFigure {

    @Override
    protected final void buildVariants() {
        variants = new Vector<Vector<CellPoint>>();

        Vector<CellPoint> variant = new Vector<CellPoint>();

        variant.add(new CellPoint(0, 0, (byte)0));
        variant.add(new CellPoint(0, 1, (byte)0));
        variant.add(new CellPoint(0, 2, (byte)0));
        variant.add(new CellPoint(1, 0, (byte)0));
        variant.add(new CellPoint(1, 1, (byte)0));

        variants.add( variant );


        // The first list stays stored by reference, so a new vector is needed before adding; (0,1)
        // and (1,1) are common to both variants.
        variant = new Vector<CellPoint>();


        variant.add(new CellPoint(0, 1, (byte)0));
        variant.add(new CellPoint(0, 3, (byte)0));
        variant.add(new CellPoint(1, 1, (byte)0));
        variant.add(new CellPoint(1, 2, (byte)0));
        variant.add(new CellPoint(2, 2, (byte)0));


        variants.add( variant );

    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_2;
    }
}
