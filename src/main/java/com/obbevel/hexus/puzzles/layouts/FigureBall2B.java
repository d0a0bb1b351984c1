/*
 * Defines a BALL_2 figure with two four-point variants, built when the PuzzleFigure constructor
 * calls buildVariants.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class FigureBall2B extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_2;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,0, (byte)0));
		v1.add(new CellPoint(1,0, (byte)0));
		v1.add(new CellPoint(1,1, (byte)0));
		v1.add(new CellPoint(2,1, (byte)0));
		
		this.variants.add(v1);
		
		// Shares only (1,1) with the first variant; with four points, ballOrder gives this figure
		// the index order 3, 1, 2, 0.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1, (byte)0));
		v2.add(new CellPoint(1,1, (byte)0));
		v2.add(new CellPoint(2,2, (byte)0));
		v2.add(new CellPoint(3,2, (byte)0));
		
		this.variants.add(v2);

	}
}
