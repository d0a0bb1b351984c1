/*
 * Resource ids of the quit and ad dialog layouts, taken from R.
 */
package com.obbevel.common;

import com.obbevel.hexus.puzzles.R;

/**
 * The library's layouts.
 */
public final class Layouts {
	public static int quitDialog = R.layout.common_quit_dialog;
	public static int adDialog = R.layout.common_ad_dialog;
}
