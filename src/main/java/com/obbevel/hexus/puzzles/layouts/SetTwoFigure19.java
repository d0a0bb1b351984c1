/*
 * Defines a puzzle figure whose two five-point CellPoint layouts go into the inherited variants
 * field, with BALL_8 from getBallColor.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure19 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_8;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		// First coordinates span 0 to 2 and second coordinates 0 to 3, and three points share
		// first coordinate 1.
		v1.add(new CellPoint(0,1, (byte)0));
		v1.add(new CellPoint(1,1, (byte)0));
		v1.add(new CellPoint(1,2, (byte)0));
		v1.add(new CellPoint(1,3, (byte)0));
		v1.add(new CellPoint(2,0, (byte)0));
		
		this.variants.add(v1);
		
		// Second coordinates here start at 1, not at 0 as in v1.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,2, (byte)0));
		v2.add(new CellPoint(0,3, (byte)0));
		v2.add(new CellPoint(1,1, (byte)0));
		v2.add(new CellPoint(1,2, (byte)0));
		v2.add(new CellPoint(1,4, (byte)0));
		
		this.variants.add(v2);

	}
}
