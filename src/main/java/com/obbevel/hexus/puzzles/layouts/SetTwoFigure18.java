/*
 * Defines a puzzle figure with two five-point CellPoint layouts kept in the inherited variants
 * field and BALL_5 as its getBallColor result.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure18 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_5;
	}

	@Override
	protected final void buildVariants() {
		// Same ball colour as SetTwoFigure17 but a different shape; both variants hold five points
		// to match pointCount().
		this.variants = new Vector();
		// Compared with SetTwoFigure17, only the last point of each layout changes: (2,2) replaces
		// (1,3) here, and (1,3) replaces (1,4) in v2.
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,1, (byte)0));
		v1.add(new CellPoint(0,3, (byte)0));
		v1.add(new CellPoint(1,0, (byte)0));
		v1.add(new CellPoint(1,2, (byte)0));
		v1.add(new CellPoint(2,2, (byte)0));
		
		this.variants.add(v1);
		
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1, (byte)0));
		v2.add(new CellPoint(0,2, (byte)0));
		v2.add(new CellPoint(0,3, (byte)0));
		v2.add(new CellPoint(0,4, (byte)0));
		v2.add(new CellPoint(1,3, (byte)0));
		
		this.variants.add(v2);

	}
}
