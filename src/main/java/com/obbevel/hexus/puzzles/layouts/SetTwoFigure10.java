/*
 * Describes a puzzle figure as two five-cell layouts in the inherited variants field plus a fixed
 * tile type, TileType.BALL_8.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure10 extends PuzzleFigure {

    @Override
    protected final void buildVariants() {
        variants = new Vector<>();
        /** Variant 1. **/
        {
            Vector<CellPoint> cells = new Vector<CellPoint>();

            // Cells here are added out of coordinate order, (1, 0) and (2, 0) coming after (2, 2);
            // the Vector keeps that order, so index positions follow this listing.
            cells.add(new CellPoint(0, 0, (byte) 0));

            cells.add(new CellPoint(1, 1, (byte) 0));

            cells.add(new CellPoint(2, 2, (byte) 0));

            cells.add(new CellPoint(1, 0, (byte) 0));

            cells.add(new CellPoint(2, 0, (byte) 0));

            variants.add(cells);
        }
        /** Variant 2. **/
        {
            // Layout 2 shares (1, 1) and (2, 2) with layout 1; its cells are likewise listed
            // unsorted, with (2, 3) second.
            Vector<CellPoint> cells = new Vector<CellPoint>();

            cells.add(new CellPoint(0, 1, (byte) 0));

            cells.add(new CellPoint(2, 3, (byte) 0));

            cells.add(new CellPoint(1, 1, (byte) 0));

            cells.add(new CellPoint(2, 2, (byte) 0));

            cells.add(new CellPoint(2, 1, (byte) 0));

            variants.add(cells);
        }
    }

    @Override
    public final TileType getBallColor() {
        return TileType.BALL_8;
    }
}
