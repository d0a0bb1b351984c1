/*
 * Resource ids of the library's images, read through these static fields so callers name each
 * image by its role instead of by the generated R class.
 */
package com.obbevel.common;

import com.obbevel.hexus.puzzles.R;

/**
 * The library's images: options menu icons and the quit and ad dialog images.
 */
public final class Drawables {
	/**
	 * Each value comes from the app's generated R class; the fields are not final, so reassigning
	 * one changes the image for views built afterwards.
	 */
	public static int adCloseButton = R.drawable.common_ad_close_button;
	public static int menuAbout = R.drawable.menu_about;
	public static int menuGlobalScores = R.drawable.menu_global_scores;
	public static int menuHelp = R.drawable.menu_help;
	public static int menuHighscores = R.drawable.menu_highscores;
	public static int menuMoreGames = R.drawable.menu_more_games;
	public static int menuNewGame = R.drawable.menu_new_game;
	public static int menuNoAds = R.drawable.menu_no_ads;
	public static int menuQuit = R.drawable.menu_quit;
	public static int menuSettings = R.drawable.menu_settings;
	public static int menuSwitch = R.drawable.menu_switch;
	public static int moreGamesButton = R.drawable.common_more_games_button;
	public static int quitButton = R.drawable.common_quit_button;
	public static int quitDialogBackground = R.drawable.common_quit_dialog_background;
}
