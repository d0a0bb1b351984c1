/*
 * Sets up two three-point coordinate variants and a tile type from getBallColor that does not
 * depend on either variant.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure43 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_1;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,0));
		v1.add(new CellPoint(0,1));
		v1.add(new CellPoint(1,2));
		
		this.variants.add(v1);
		
		// Shares (0,1) and (1,2) with the first variant; (0,0) gives way to (1,3).
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1));
		v2.add(new CellPoint(1,2));
		v2.add(new CellPoint(1,3));
		
		this.variants.add(v2);

	}
}
