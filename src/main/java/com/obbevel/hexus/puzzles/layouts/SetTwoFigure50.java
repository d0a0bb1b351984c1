/*
 * Gives the figure two three-point coordinate variants, built with the two-argument CellPoint
 * constructor, and a fixed tile type from getBallColor.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure50 extends PuzzleFigure {

    @Override
    protected final void buildVariants() {
        variants = new Vector<Vector<CellPoint>>();

        Vector<CellPoint> variant = new Vector<CellPoint>();

        variant.add(new CellPoint(0, 0));
        variant.add(new CellPoint(1, 0));

        variant.add(new CellPoint(1, 1));

        variants.add( variant );


        // A new vector is needed since variants keeps a reference to the first list; this one
        // shares only (1,1) with it.
        variant = new Vector<CellPoint>();

        variant.add(new CellPoint(0, 1));

        variant.add(new CellPoint(1, 1));

        variant.add(new CellPoint(2, 2));


        variants.add( variant );

    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_4;
    }
}
