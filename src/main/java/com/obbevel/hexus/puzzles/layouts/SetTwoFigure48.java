/*
 * Builds two three-point coordinate variants and returns a constant tile type that getBallColor
 * picks without looking at any variant.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure48 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_8;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,0));
		v1.add(new CellPoint(0,1));
		v1.add(new CellPoint(1,1));
		
		this.variants.add(v1);
		
		// (0,1) is the only point shared with the first variant.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1));
		v2.add(new CellPoint(1,2));
		v2.add(new CellPoint(2,2));
		
		this.variants.add(v2);

	}
}
