/*
 * Supplies two three-point coordinate variants and a fixed tile type; add order sets the indices,
 * first list at 0, second at 1.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure45 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_3;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,1));
		v1.add(new CellPoint(0,2));
		v1.add(new CellPoint(1,0));
		
		this.variants.add(v1);
		
		// No point here appears in the first variant.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,3));
		v2.add(new CellPoint(1,1));
		v2.add(new CellPoint(1,2));
		
		this.variants.add(v2);

	}
}
