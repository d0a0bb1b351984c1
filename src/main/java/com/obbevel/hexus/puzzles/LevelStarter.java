/*
 * Runnable that forwards a stored tile index to the activity's onTileTapped, reached through the
 * listener's menu.
 */
package com.obbevel.hexus.puzzles;

final class LevelStarter implements Runnable
{
	private final int index;
	final PuzzleListener holder;

	LevelStarter(PuzzleListener listener, int tileIndex)
	{
		holder = listener;
		index = tileIndex;
	}

	public final void run()
	{
		holder.menu.activity.onTileTapped(index);
	}

}
