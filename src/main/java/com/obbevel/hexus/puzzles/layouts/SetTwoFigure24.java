/*
 * Defines a puzzle figure whose buildVariants stores two five-point CellPoint layouts in the
 * inherited variants field, and getBallColor returns BALL_1.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure24 extends PuzzleFigure {

    @Override
    protected final void buildVariants() {
        variants = new Vector<Vector<CellPoint>>();

        Vector<CellPoint> variant = new Vector<CellPoint>();

        // Four points share second coordinate 1, and (0,0) shares first coordinate 0 with (0,1);
        // first coordinates span 0 to 3.
        variant.add(new CellPoint(0, 0, (byte)0));
        variant.add(new CellPoint(0, 1, (byte)0));
        variant.add(new CellPoint(1, 1, (byte)0));
        variant.add(new CellPoint(2, 1, (byte)0));
        variant.add(new CellPoint(3, 1, (byte)0));

        variants.add( variant );


        variant = new Vector<CellPoint>();


        // Here four points share second coordinate 2, and first coordinates stretch to 4.
        variant.add(new CellPoint(0, 1, (byte)0));
        variant.add(new CellPoint(1, 2, (byte)0));
        variant.add(new CellPoint(2, 2, (byte)0));
        variant.add(new CellPoint(3, 2, (byte)0));
        variant.add(new CellPoint(4, 2, (byte)0));


        variants.add( variant );

    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_1;
    }
}
