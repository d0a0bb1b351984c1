/*
 * Replaces the variants list with two two-cell variants, in a fixed order, and reports BALL_2 as
 * its tile type.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SpareSetFigure02 extends PuzzleFigure {

    @Override
    protected final void buildVariants() {
        variants = new Vector<>();
        /** Variant 1. **/
        {
            // Each variant is built in its own block, so the two lists named cells never share
            // entries.
            Vector<CellPoint> cells = new Vector<CellPoint>();

            cells.add(new CellPoint(0, 0));

            cells.add(new CellPoint(1, 0));

            variants.add(cells);
        }
        /** Variant 2. **/
        {
            Vector<CellPoint> cells = new Vector<CellPoint>();

            // Same first coordinates as the first variant, 0 and 1, with second coordinate 1 in
            // place of 0.
            cells.add(new CellPoint(0, 1));

            cells.add(new CellPoint(1, 1));

            variants.add(cells);
        }
    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_2;
    }
}
