/*
 * Holds one grid cell's row, column, tile type and drawable, set once by the constructor and read
 * through getters; the fields are package-visible, so same-package code can still change them.
 */
package com.obbevel.hexus.puzzles.data;

import android.graphics.drawable.Drawable;

import com.obbevel.common.ui.TileType;

public final class BoardCell {
	
	public BoardCell(int row, int column, TileType tile, Drawable image) {
		this.row = row;
		this.column = column;
		this.tile = tile;
		this.image = image;
	}
	
	int row;
	int column;
	TileType tile;
	Drawable image;
	
	public final int getRow() {
		return row;
	}
	
	public final int getColumn() {
		return column;
	}
	
	public final TileType getTile() {
		return tile;
	}
	
	public final Drawable getImage() {
		return image;
	}

}
