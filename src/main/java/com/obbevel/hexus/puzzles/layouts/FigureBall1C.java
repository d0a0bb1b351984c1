/*
 * Defines a BALL_1 figure with two four-point variants, built when the PuzzleFigure constructor
 * calls buildVariants.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class FigureBall1C extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_1;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(2,0, (byte)0));
		v1.add(new CellPoint(1,1, (byte)0));
		v1.add(new CellPoint(1,2, (byte)0));
		v1.add(new CellPoint(0,3, (byte)0));
		
		this.variants.add(v1);
		
		// Keeps (1,1), (1,2) and (0,3) from the first variant, swapping (2,0) for (0,4); the first
		// variant alone sets pointCount to 4.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(1,1, (byte)0));
		v2.add(new CellPoint(1,2, (byte)0));
		v2.add(new CellPoint(0,3, (byte)0));
		v2.add(new CellPoint(0,4, (byte)0));
		
		this.variants.add(v2);

	}
}
