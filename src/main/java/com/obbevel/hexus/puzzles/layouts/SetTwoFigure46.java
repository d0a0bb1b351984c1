/*
 * Holds two three-point coordinate variants and one constant tile type, built into a fresh
 * variants vector that replaces whatever the field held before.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Vector;

public final class SetTwoFigure46 extends PuzzleFigure {

	@Override
	public final TileType getBallColor() {
		return TileType.BALL_6;
	}

	@Override
	protected final void buildVariants() {
		this.variants = new Vector();
		Vector<CellPoint> v1 = new Vector<CellPoint>();
		v1.add(new CellPoint(0,1));
		v1.add(new CellPoint(1,0));
		v1.add(new CellPoint(1,1));
		
		this.variants.add(v1);
		
		// Both variants contain (0,1); the other two points differ.
		Vector<CellPoint> v2 = new Vector<CellPoint>();
		v2.add(new CellPoint(0,1));
		v2.add(new CellPoint(0,2));
		v2.add(new CellPoint(1,2));
		
		this.variants.add(v2);

	}
}
