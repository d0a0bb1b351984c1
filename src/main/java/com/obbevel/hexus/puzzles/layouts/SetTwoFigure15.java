/*
 * Defines a puzzle figure holding two five-point CellPoint layouts in the inherited variants
 * field, with BALL_1 as its getBallColor result.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure15 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_1;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		// Points are not added in sorted order: four share second coordinate 1, (2,0) sits apart,
		// and first coordinates span 0 to 3.
		v1.add(new CellPoint(0,1, (byte)0));
		v1.add(new CellPoint(2,0, (byte)0));
		v1.add(new CellPoint(1,1, (byte)0));
		v1.add(new CellPoint(2,1, (byte)0));
		v1.add(new CellPoint(3,1, (byte)0));
		
		this.variants.add(v1);
		
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(1,1, (byte)0));
		v2.add(new CellPoint(0,2, (byte)0));
		v2.add(new CellPoint(1,2, (byte)0));
		v2.add(new CellPoint(2,2, (byte)0));
		v2.add(new CellPoint(3,2, (byte)0));
		
		this.variants.add(v2);

	}
}
