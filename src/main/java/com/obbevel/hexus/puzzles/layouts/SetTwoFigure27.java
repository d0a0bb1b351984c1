/*
 * Defines a puzzle figure holding two five-point CellPoint layouts in the inherited variants
 * field, with BALL_2 from getBallColor.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure27 extends PuzzleFigure {

    @Override
    protected final void buildVariants() {
        variants = new Vector<Vector<CellPoint>>();

        Vector<CellPoint> variant = new Vector<CellPoint>();

        // Both coordinates span 0 to 2 here; v2 spans first coordinates 0 to 1 and second
        // coordinates 1 to 3.
        variant.add(new CellPoint(0, 1, (byte)0));
        variant.add(new CellPoint(1, 1, (byte)0));
        variant.add(new CellPoint(1, 2, (byte)0));


        variant.add(new CellPoint(2, 0, (byte)0));
        variant.add(new CellPoint(2, 2, (byte)0));

        variants.add( variant );


        // A new list is used so that the five points above stay the complete index-0 entry.
        variant = new Vector<CellPoint>();


        variant.add(new CellPoint(0, 2, (byte)0));
        variant.add(new CellPoint(0, 3, (byte)0));
        variant.add(new CellPoint(1, 1, (byte)0));
        variant.add(new CellPoint(1, 2, (byte)0));
        variant.add(new CellPoint(1, 3, (byte)0));


        variants.add( variant );

    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_2;
    }
}
