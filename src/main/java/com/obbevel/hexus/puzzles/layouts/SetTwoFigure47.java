/*
 * Defines two three-point coordinate variants and a fixed tile type; v1 and v2 are separate
 * vectors, so filling v2 cannot change the stored v1.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure47 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_7;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,1));
		v1.add(new CellPoint(1,0));
		v1.add(new CellPoint(2,0));
		
		this.variants.add(v1);
		
		// Shares (0,1) with the first variant.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1));
		v2.add(new CellPoint(0,2));
		v2.add(new CellPoint(1,1));
		
		this.variants.add(v2);

	}
}
