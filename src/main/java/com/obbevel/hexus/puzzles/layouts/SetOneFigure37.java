/*
 * Fills the inherited variants field with two four-cell layouts for one puzzle figure, layout 1 at
 * index 0 and layout 2 at index 1, and fixes its tile type as TileType.BALL_5.
 */
package com.obbevel.hexus.puzzles.layouts;

import java.util.Vector;

import com.obbevel.common.ui.TileType;

public final class SetOneFigure37 extends PuzzleFigure {
    @Override
    protected final void buildVariants() {
        this.variants = new Vector<Vector<CellPoint>>();
        // 1
        Vector<CellPoint> v = new Vector<CellPoint>();
        // Every CellPoint in this class passes (byte) 0 as its third argument, so cells differ
        // only in their two coordinates.
        v.add(new CellPoint(1, 0, (byte) 0));
        v.add(new CellPoint(0, 1, (byte) 0));
        v.add(new CellPoint(0, 2, (byte) 0));
        v.add(new CellPoint(1, 2, (byte) 0));
        this.variants.add(v);
        
        // 2
        v = new Vector<CellPoint>();
        v.add(new CellPoint(1, 1, (byte) 0));
        v.add(new CellPoint(1, 2, (byte) 0));
        v.add(new CellPoint(0, 3, (byte) 0));
        v.add(new CellPoint(1, 3, (byte) 0));
        this.variants.add(v);
    }
    
    @Override
    public final TileType getBallColor() {
        return TileType.BALL_5;
    }
}
