/*
 * Computes layout sizes in pixels from shared display metrics and a top offset. init must run
 * before getInstance, which throws IllegalStateException otherwise, and a later init replaces the
 * stored instance. Most sizes are integer fractions of the screen width; the sixth-height values
 * use the height minus the top offset.
 */
package com.obbevel.hexus.puzzles.data;

import android.util.DisplayMetrics;

public final class ScreenDimens {

	static ScreenDimens instance = null;
	private DisplayMetrics metrics;
	private int topOffset;
	
	private ScreenDimens(DisplayMetrics metrics, int topOffset) {
		this.metrics = metrics;
		this.topOffset = topOffset;
	}
	
	public static ScreenDimens getInstance() {
		if (instance == null) 
			throw new IllegalStateException("Data provider not instanciated. Call initInstance from your main activity.");
		return instance;
	}

	public static void init(DisplayMetrics metrics, int topOffset) {
		instance = new ScreenDimens(metrics, topOffset);		
	}
	
	
	public final int getSmallSpacing() {
		return metrics.widthPixels/30;
	}
	
	public final int getTinySpacing() {
		return metrics.widthPixels/40;
	}
	
	public final int getFifthWidth() {
		return metrics.widthPixels/5;
	}
	
	public final int getZeroMargin() {
		int width = metrics.widthPixels;
		
		final int rowcount = 5;
		final int zero = 0;
		return width*zero/rowcount;
	}
	
	public final int getSeventhWidth() {
		return metrics.widthPixels/7;
	}
	
	public final int getSeventhWidthAlt() {
		final int columncount = 7;
		return metrics.widthPixels/columncount;
	}
	
	public final int getScreenWidth() {
		return metrics.widthPixels;
	}
	
	public final int getSixthHeight() {
		return this.getUsableHeight()/6;
	}
	
	

	public final int getSixthHeightAlt() {
		final int rowcount = 6;
		return this.getUsableHeight()/rowcount;
	}
	
	public final int getLevelCellWidth() {
		final int columncount = 7;
		return metrics.widthPixels/(columncount );
	}
	
	public final int getLevelCellHeight() {
		final int columncount = 7;
		return metrics.widthPixels/(columncount );
	}
	
	public final int getSmallTileWidth() {
		// Integer steps truncate in order: a width of 720 gives 1440 / 7 = 205, then 205 / 6 = 34.
		return metrics.widthPixels*2/7/6;
	}
	
	public final int getTileWidthScaled() {
		// Widths under 480 divide by 12 instead of 6: 420 gives 120 / 12 = 10, while 720 gives 205
		// / 6 = 34.
		if (metrics.widthPixels<480)	return ((metrics.widthPixels*2/7)/12);
		else  return ((metrics.widthPixels*2/7)/6); 
	}
	
	private int getUsableHeight() {
		return this.metrics.heightPixels - this.topOffset;
	}
	
	
	public final int getHeightSixtieth() {
		return metrics.heightPixels/60;
	}
	
	public final int getWidthTwentyFifth() {
		return metrics.widthPixels/25;
	}
	
	public final int getCenteredOffset(int height) {
		// Height left after the given height and the top offset; with width 720, screen height
		// 1280, offset 80 and height 600, remain is 600 and the result is (720 - 600) / 2 = 60.
		int remain = (metrics.heightPixels - height - this.topOffset);
		if (remain>metrics.widthPixels) return 0;
		return (metrics.widthPixels - remain) /2;
	}

	/**
	 * Caps width / 2.2 at 200: 720 gives 200, and 400 gives 181 after truncation.
	 */
	public final int getClampedWidthHalf() {
		double maxwidth = 200.0;
		double width = metrics.widthPixels/2.2;
		if (width<=maxwidth) return (int)width;
		else return (int)maxwidth;
	}

	public final int getClampedWidthSixth() {
		double maxwidth = 90;
		// The division is integer before widening, so 480 gives 80 and 720 gives 120, which is
		// capped to 90.
		double width = metrics.widthPixels/6;
		if (width<=maxwidth) return (int)width;
		else return (int)maxwidth;
	}
	
	public final int getSeventhWidthFinal() {
		final double width = metrics.widthPixels;
		final double columncount = 7.0;
		return (int)(width/(columncount ));
	}
	

		
}
