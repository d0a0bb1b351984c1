/*
 * Lazily loads and caches one Drawable per supported tile type from the app resources, so repeated
 * lookups for the same TileType return the same instance. getTileDrawable maps each supported type
 * to its own field, loads the resource on its first request and reuses it afterwards. The context
 * given at construction supplies the resources for every load, and unsupported types throw.
 */
package com.obbevel.hexus.puzzles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.obbevel.common.ui.TileType;

public final class TileDrawables {

	/**
	 * Each cache field stays null until its type is first requested.
	 */
	Drawable shadowDrawable = null;

	Drawable extraDrawable1 = null;
	Drawable extraDrawable2 = null;
	Drawable extraDrawable3 = null;
	Drawable extraDrawable4 = null;
	Drawable extraDrawable5 = null;
	Drawable extraDrawable6 = null;
	Drawable transDrawable = null;
	Drawable extraDrawable7;
	Drawable extraDrawable8;
	/**
	 * hexNDrawable backs BALL_N, from BALL_1 to BALL_10.
	 */
	Drawable hex1Drawable;
	Drawable hex2Drawable;
	Drawable hex3Drawable;
	Drawable hex4Drawable;
	Drawable hex5Drawable;
	Drawable hex6Drawable;
	Drawable hex7Drawable;
	Drawable hex8Drawable;
	Drawable hex9Drawable;
	Drawable hex10Drawable;
	Drawable extraDrawable9;
	Drawable extraDrawable10;
	Drawable extraDrawable11;
	/**
	 * levelNDrawable backs LEVEL_(N-1), so LEVEL_0 uses level1Drawable and the level1 resource,
	 * and LEVEL_4 uses level5Drawable.
	 */
	Drawable level1Drawable;
	Drawable level2Drawable;
	Drawable level3Drawable;
	Drawable level4Drawable;
	Drawable level5Drawable;
	Drawable extraDrawable12;
	Drawable extraDrawable13;
	Drawable extraDrawable14;
	Drawable extraDrawable15;
	Drawable extraDrawable16;
	Drawable extraDrawable17;

	SparseArray spriteCache = new SparseArray();
	SparseArray spriteCacheAlt = new SparseArray();
	/**
	 * Source of the resources for every load; it must be non-null by the first getTileDrawable
	 * call.
	 */
	Context context;

	public TileDrawables(Context context) {
		this.context = context;
	}

	/**
	 * Returns the cached drawable for the type, loading it on the first request; a null type makes
	 * the switch throw NullPointerException.
	 */
	public final Drawable getTileDrawable(TileType type) {
		Drawable d;
		switch (type) {
			case TRANS:
				if (transDrawable == null) {
					transDrawable = context.getResources().getDrawable(R.drawable.shadow);
				}
				d = transDrawable;
				break;
			case SHADOW:
				if (shadowDrawable == null) {
					shadowDrawable = context.getResources().getDrawable(R.drawable.shadow);
				}
				d = shadowDrawable;
				break;
			// Example: the first BALL_3 request loads hex3 into hex3Drawable, and later BALL_3
			// requests return that same object to every caller.
			case BALL_1:
				if (hex1Drawable == null) {
					hex1Drawable = context.getResources().getDrawable(R.drawable.hex1);
				}
				d = hex1Drawable;
				break;
			case BALL_2:
				if (hex2Drawable == null) {
					hex2Drawable = context.getResources().getDrawable(R.drawable.hex2);
				}
				d = hex2Drawable;
				break;
			case BALL_3:
				if (hex3Drawable == null) {
					hex3Drawable = context.getResources().getDrawable(R.drawable.hex3);
				}
				d = hex3Drawable;
				break;
			case BALL_4:
				if (hex4Drawable == null) {
					hex4Drawable = context.getResources().getDrawable(R.drawable.hex4);
				}
				d = hex4Drawable;
				break;
			case BALL_5:
				if (hex5Drawable == null) {
					hex5Drawable = context.getResources().getDrawable(R.drawable.hex5);
				}
				d = hex5Drawable;
				break;
			case BALL_6:
				if (hex6Drawable == null) {
					hex6Drawable = context.getResources().getDrawable(R.drawable.hex6);
				}
				d = hex6Drawable;
				break;
			case BALL_7:
				if (hex7Drawable == null) {
					hex7Drawable = context.getResources().getDrawable(R.drawable.hex7);
				}
				d = hex7Drawable;
				break;
			case BALL_8:
				if (hex8Drawable == null) {
					hex8Drawable = context.getResources().getDrawable(R.drawable.hex8);
				}
				d = hex8Drawable;
				break;
			case BALL_9:
				if (hex9Drawable == null) {
					hex9Drawable = context.getResources().getDrawable(R.drawable.hex9);
				}
				d = hex9Drawable;
				break;
			case BALL_10:
				if (hex10Drawable == null) {
					hex10Drawable = context.getResources().getDrawable(R.drawable.hex10);
				}
				d = hex10Drawable;
				break;
			case LEVEL_0:
				if (level1Drawable == null) {
					level1Drawable = context.getResources().getDrawable(R.drawable.level1);
				}
				d = level1Drawable;
				break;
			case LEVEL_1:
				if (level2Drawable == null) {
					level2Drawable = context.getResources().getDrawable(R.drawable.level2);
				}
				d = level2Drawable;
				break;
			case LEVEL_2:
				if (level3Drawable == null) {
					level3Drawable = context.getResources().getDrawable(R.drawable.level3);
				}
				d = level3Drawable;
				break;
			case LEVEL_3:
				if (level4Drawable == null) {
					level4Drawable = context.getResources().getDrawable(R.drawable.level4);
				}
				d = level4Drawable;
				break;
			case LEVEL_4:
				if (level5Drawable == null) {
					level5Drawable = context.getResources().getDrawable(R.drawable.level5);
				}
				d = level5Drawable;
				break;
			default:
				// Any TileType value not handled above lands here, so a type needs its own case
				// before it can be drawn.
				throw new IllegalArgumentException();
		}
		return d;
	}

}
