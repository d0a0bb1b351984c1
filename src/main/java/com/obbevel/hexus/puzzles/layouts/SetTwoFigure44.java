/*
 * Provides two three-point coordinate variants and a constant tile type; the variants vector is
 * rebuilt from nothing on every buildVariants call.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure44 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_2;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,0));
		v1.add(new CellPoint(0,1));
		v1.add(new CellPoint(1,0));
		
		this.variants.add(v1);
		
		// Only (0,1) carries over from the first variant.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1));
		v2.add(new CellPoint(1,1));
		v2.add(new CellPoint(1,2));
		
		this.variants.add(v2);

	}
}
