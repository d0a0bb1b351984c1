package com.obbevel.hexus.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obbevel.hexus.puzzles.layouts.PuzzleFigure;
import com.obbevel.hexus.puzzles.levels.Level;
import com.obbevel.hexus.puzzles.levels.LevelGenerator;
import com.obbevel.hexus.puzzles.levels.Stage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FigureSetsTest {

	/**
	 * Every generated level of every stage can be covered exactly by its pieces,
	 * stamped as the generator stamps them, on the board the game makes of it.
	 */
	@Test
	public void generatedLevelsAreCoveredExactlyByTheirPieces() {
		HexusPuzzles activity = AppDriver.launch().get();
		for (Stage stage : Stage.values()) {
			for (int i = 0; i < 15; i++) {
				Level level = LevelGenerator.generate(stage);
				// Starting the level makes the game build its board, so the test checks that board
				// rather than the generator's grid.
				activity.startLevel(level);
				int[][] need = Solver.needs(activity.board);
				int cells = 0;
				for (int[] row : need) {
					for (int n : row) {
						cells += n;
					}
				}
				int points = 0;
				for (Object piece : level.getPieces()) {
					points += ((PuzzleFigure) piece).pointCount();
				}
				// The totals must match first: for example, three 5-point pieces need exactly 15
				// cells.
				assertEquals(stage + " cells to cover", points, cells);
				List<Solver.Move> moves = Solver.solve(need, level.getPieces());
				// solve gives null when no exact cover exists.
				assertNotNull(stage + " level has no exact cover: " + level.getPieces(), moves);
			}
		}
	}
}
