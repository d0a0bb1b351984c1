package com.obbevel.hexus.puzzles.levels;

/**
 * Makes the numbered levels: level n belongs to page (n - 1) / 25 and is generated with that
 * page's figure set and mode.
 */
public final class LevelFactory {

	/**
	 * The generator has no figure set for the QUADRIX stages and no ALL stages, so those pages use
	 * the four-cell set on odd and the five-cell set on even levels; the quazzle pages stack cells.
	 */
	public static Level createPuzzle(int n) {
		int page = Math.min((n - 1) / 25, Stage.stageCount - 1);
		boolean quazzle = page >= 4;
		int kind = page % 4;
		boolean fiveCells = kind == 1 || (kind >= 2 && n % 2 == 0);
		Stage source = fiveCells
				? (quazzle ? Stage.STAGE_PENTAS_QUAZZLE : Stage.STAGE_PENTAS)
				: (quazzle ? Stage.STAGE_QUADRIS_QUAZZLE : Stage.STAGE_QUADRIS);
		Level level = LevelGenerator.generate(source);
		return new Level(level.grid, level.pieces, n);
	}
}
