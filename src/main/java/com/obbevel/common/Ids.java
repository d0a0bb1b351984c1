package com.obbevel.common;

import com.obbevel.hexus.puzzles.R;

/**
 * The view ids of the library's layouts.
 */
public final class Ids {
	/**
	 * Resource ids, public and not final like the other resource tables.
	 */
	public static int quitDialogLayout = R.id.quit_dialog_layout;
	public static int adDialogLayout = R.id.ad_dialog_layout;
}
