package com.obbevel.hexus.puzzles.levels;

/**
 * Makes the numbered levels: level n belongs to page (n - 1) / 25 and is generated with that
 * page's figure set and mode.
 */
public final class LevelFactory {

	public static Level createPuzzle(int n) {
		// With 25 levels per page, level 26 falls on page 1; any level past the last page stays on
		// the last page.
		int page = Math.min((n - 1) / 25, Stage.stageCount - 1);
		Level level = LevelGenerator.generate(Stage.fromIndex(page));
		// Keeps the generated grid and pieces but carries the requested number n.
		return new Level(level.grid, level.pieces, n);
	}
}
