/*
 * Defines a BALL_5 figure with two four-point variants, built when the PuzzleFigure constructor
 * calls buildVariants.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class FigureBall5C extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_5;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,1, (byte)0));
		v1.add(new CellPoint(1,0, (byte)0));
		v1.add(new CellPoint(1,1, (byte)0));
		v1.add(new CellPoint(2,1, (byte)0));
		
		this.variants.add(v1);
		
		// Puts three points on row 2 at x = 0, 1, 2, where the first variant had three on row 1
		// plus (1,0).
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1, (byte)0));
		v2.add(new CellPoint(0,2, (byte)0));
		v2.add(new CellPoint(1,2, (byte)0));
		v2.add(new CellPoint(2,2, (byte)0));
		
		this.variants.add(v2);

	}
}
