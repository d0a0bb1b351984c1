/*
 * Defines a BALL_4 figure with two four-point variants, built when the PuzzleFigure constructor
 * calls buildVariants.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class FigureBall4A extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_4;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,0, (byte)0));
		v1.add(new CellPoint(0,1, (byte)0));
		v1.add(new CellPoint(1,2, (byte)0));
		v1.add(new CellPoint(2,2, (byte)0));
		
		this.variants.add(v1);
		
		// Shares (0,1) and (1,2) with the first variant; variant order matters because
		// firstVariant and pointCount read index 0 only.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1, (byte)0));
		v2.add(new CellPoint(1,2, (byte)0));
		v2.add(new CellPoint(1,3, (byte)0));
		v2.add(new CellPoint(2,3, (byte)0));
		
		this.variants.add(v2);

	}
}
