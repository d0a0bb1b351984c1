package com.obbevel.hexus.puzzles.levels;

/**
 * What a LevelGrid tells its owner: a page change has finished, or a level cell was tapped.
 */
public interface MoveCallback {
	void onFinished();

	/**
	 * level is the number a cell passed to LevelGrid.selectLevel, and it is always above 0.
	 */
	void onTileTapped(int level);
}
