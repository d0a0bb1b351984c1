/*
 * Defines a puzzle figure storing two five-point CellPoint layouts in the inherited variants field
 * and returning BALL_9 from getBallColor.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure20 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_9;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		// This layout spans first coordinates 0 to 3 and second coordinates 0 to 2; v2 keeps the
		// first range but moves the second to 1 to 3.
		v1.add(new CellPoint(0,2, (byte)0));
		v1.add(new CellPoint(1,1, (byte)0));
		v1.add(new CellPoint(1,2, (byte)0));
		v1.add(new CellPoint(2,0, (byte)0));
		v1.add(new CellPoint(3,0, (byte)0));
		
		this.variants.add(v1);
		
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,3, (byte)0));
		v2.add(new CellPoint(1,3, (byte)0));
		v2.add(new CellPoint(2,1, (byte)0));
		v2.add(new CellPoint(2,2, (byte)0));
		v2.add(new CellPoint(3,1, (byte)0));
		
		this.variants.add(v2);

	}
}
