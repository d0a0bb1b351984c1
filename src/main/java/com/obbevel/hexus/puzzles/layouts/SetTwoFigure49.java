/*
 * Builds two three-point coordinate variants and a constant tile type, replacing the inherited
 * variants field on each buildVariants call.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure49 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_9;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,0));
		v1.add(new CellPoint(1,0));
		v1.add(new CellPoint(2,0));
		
		this.variants.add(v1);
		
		// Equals the first variant with the second coordinate plus one, e.g. (2,0) becomes (2,1).
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1));
		v2.add(new CellPoint(1,1));
		v2.add(new CellPoint(2,1));
		
		this.variants.add(v2);

	}
}
