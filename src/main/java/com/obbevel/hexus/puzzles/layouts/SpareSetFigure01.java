/*
 * Fills the variants list anew with two one-cell variants, (0, 0) first and (0, 1) second, and
 * reports BALL_1 as its tile type.
 */
package com.obbevel.hexus.puzzles.layouts;

import java.util.Vector;

import com.obbevel.common.ui.TileType;

public final class SpareSetFigure01 extends PuzzleFigure {
    @Override
    protected final void buildVariants() {
        this.variants = new Vector<Vector<CellPoint>>();
        // 1
        Vector<CellPoint> v = new Vector<CellPoint>();
        v.add(new CellPoint(0, 0));
        this.variants.add(v);
        
        // 2
        v = new Vector<CellPoint>();
        // Goes into a new list made just above, so the first variant keeps its single cell.
        v.add(new CellPoint(0, 1));
        this.variants.add(v);
    }
    
    @Override
    public final TileType getBallColor() {
        return TileType.BALL_1;
    }
}
