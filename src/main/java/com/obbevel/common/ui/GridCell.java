package com.obbevel.common.ui;

import android.graphics.drawable.Drawable;

/**
 * One cell of a Grid: its tile type, the image drawn for it and an optional image drawn over it.
 */
public final class GridCell {
	private final int row;
	private final int column;
	/**
	 * A new cell starts as EMPTY with no image and no overlay.
	 */
	private TileType tileType = TileType.EMPTY;
	private Drawable image;
	private Drawable overlay;

	/**
	 * Package-private, so only Grid creates cells. Row and column match the cell's slot in that
	 * grid.
	 */
	GridCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public final int getRow() {
		return row;
	}

	public final int getColumn() {
		return column;
	}

	public final TileType getTileType() {
		return tileType;
	}

	public final void setTileType(TileType tileType) {
		this.tileType = tileType;
	}

	public final Drawable getImage() {
		return image;
	}

	public final void setDrawable(Drawable image) {
		this.image = image;
	}

	public final Drawable getOverlay() {
		return overlay;
	}

	/**
	 * The overlay is drawn after the image. Null removes it.
	 */
	public final void setOverlay(Drawable overlay) {
		this.overlay = overlay;
	}
}
