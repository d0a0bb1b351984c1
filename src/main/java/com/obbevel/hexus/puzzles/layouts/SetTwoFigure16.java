/*
 * Defines a puzzle figure with two five-point CellPoint layouts stored in the inherited variants
 * field and BALL_3 returned by getBallColor.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure16 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_3;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,0, (byte)0));
		v1.add(new CellPoint(1,0, (byte)0));
		v1.add(new CellPoint(2,0, (byte)0));
		v1.add(new CellPoint(2,1, (byte)0));
		v1.add(new CellPoint(3,2, (byte)0));
		
		this.variants.add(v1);
		
		// As in v1, three points share a second coordinate (1 here, 0 in v1), and second
		// coordinates run 1 to 3 instead of 0 to 2.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1, (byte)0));
		v2.add(new CellPoint(1,1, (byte)0));
		v2.add(new CellPoint(2,1, (byte)0));
		v2.add(new CellPoint(3,2, (byte)0));
		v2.add(new CellPoint(3,3, (byte)0));
		
		this.variants.add(v2);

	}
}
