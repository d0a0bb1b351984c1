/*
 * Builds two three-point coordinate variants and returns a constant tile type; buildVariants
 * overwrites the inherited variants field, so calling it again discards earlier lists.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure42 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_10;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,1));
		v1.add(new CellPoint(1,1));
		v1.add(new CellPoint(2,0));
		
		this.variants.add(v1);
		
		// Keeps only (1,1) from the first variant.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,2));
		v2.add(new CellPoint(1,1));
		v2.add(new CellPoint(1,2));
		
		this.variants.add(v2);

	}
}
