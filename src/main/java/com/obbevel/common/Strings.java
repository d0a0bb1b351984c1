/*
 * Resource ids of the options menu labels, mapped from R string resources so callers set menu text
 * through these fields.
 */
package com.obbevel.common;

import com.obbevel.hexus.puzzles.R;

/**
 * The options menu texts.
 */
public final class Strings {
	public static int about = R.string.common_about;
	public static int globalScores = R.string.common_global_scores;
	public static int help = R.string.common_help;
	public static int highscores = R.string.common_highscores;
	public static int moreGames = R.string.common_more_games;
	public static int newGame = R.string.common_new_game;
	public static int noAds = R.string.common_no_ads;
	public static int quit = R.string.common_quit;
	public static int settings = R.string.common_settings;
	/**
	 * Named switchMenu because switch is a Java keyword and cannot be a field name.
	 */
	public static int switchMenu = R.string.common_switch_menu;
}
