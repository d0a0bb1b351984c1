/*
 * Defines a puzzle figure that builds two five-point CellPoint layouts into the inherited variants
 * field and returns BALL_3 from getBallColor.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure31 extends PuzzleFigure {

    @Override
    protected final void buildVariants() {
        variants = new Vector<Vector<CellPoint>>();

        Vector<CellPoint> variant = new Vector<CellPoint>();

        // This layout spans first coordinates 0 to 2 and second coordinates 0 to 3, and three
        // points have first coordinate 1.
        variant.add(new CellPoint(0, 0, (byte)0));
        variant.add(new CellPoint(1, 0, (byte)0));
        variant.add(new CellPoint(1, 1, (byte)0));
        variant.add(new CellPoint(1, 3, (byte)0));
        variant.add(new CellPoint(2, 2, (byte)0));



        variants.add( variant );


        variant = new Vector<CellPoint>();

        // Three points share first coordinate 2 here, on second coordinates 2 to 4.
        variant.add(new CellPoint(0, 1, (byte)0));

        variant.add(new CellPoint(1, 1, (byte)0));

        variant.add(new CellPoint(2, 2, (byte)0));
        variant.add(new CellPoint(2, 3, (byte)0));
        variant.add(new CellPoint(2, 4, (byte)0));



        variants.add( variant );

    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_3;
    }
}
