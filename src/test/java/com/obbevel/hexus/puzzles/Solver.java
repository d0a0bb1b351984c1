package com.obbevel.hexus.puzzles;

import com.obbevel.common.ui.Grid;
import com.obbevel.common.ui.TileType;
import com.obbevel.hexus.puzzles.layouts.CellPoint;
import com.obbevel.hexus.puzzles.layouts.PuzzleFigure;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Finds where to put each piece so that every board cell is covered as often as its LEVEL tile
 * says, stamping each piece as LevelGenerator does: at row r and column c, with the variant for
 * the column's parity (first variant on odd columns), cell (x, y) landing on row r + y, column c + x.
 * The player puts a piece there by touching the cell of its top row in column c.
 */
final class Solver {

	/** One placement: the piece and the board row and column of its top left. */
	static final class Move {
		final PuzzleFigure piece;
		final int row;
		final int column;

		Move(PuzzleFigure piece, int row, int column) {
			this.piece = piece;
			this.row = row;
			this.column = column;
		}

		/** The row a player touches: the piece's top row. */
		int touchRow() {
			int top = Integer.MAX_VALUE;
			// The variant depends on the column's parity, as in variant below.
			for (Object point : variant(piece, column)) {
				top = Math.min(top, ((CellPoint) point).getY());
			}
			return row + top;
		}
	}

	static Vector variant(PuzzleFigure piece, int column) {
		// Java's % is -1 for a negative odd column, which would pick the second variant. The
		// callers shown here pass only columns of 0 or more.
		return (Vector) piece.getVariants().get(column % 2 == 1 ? 0 : 1);
	}

	/** How many more pieces each cell of the board needs. */
	static int[][] needs(Grid board) {
		int[][] need = new int[board.getRowCount()][board.getColumnCount()];
		for (int r = 0; r < need.length; r++) {
			for (int c = 0; c < need[r].length; c++) {
				// LEVEL_0 to LEVEL_4 need 1 to 5 pieces, and every other tile needs none. This
				// relies on the five being consecutive in TileType's order.
				int level = board.getCell(r, c).getTileType().ordinal() - TileType.LEVEL_0.ordinal();
				need[r][c] = level >= 0 && level <= 4 ? level + 1 : 0;
			}
		}
		return need;
	}

	/** The cells the piece covers at the row and column, or null where one falls off the board or on a cell that needs nothing. */
	static List<int[]> cover(int[][] need, PuzzleFigure piece, int row, int column) {
		List<int[]> cells = new ArrayList<int[]>();
		for (Object point : variant(piece, column)) {
			int r = row + ((CellPoint) point).getY();
			int c = column + ((CellPoint) point).getX();
			// No check for columns below zero here: search skips c < 0 before calling, and moves
			// starts at column 0.
			if (r < 0 || r >= need.length || c >= need[0].length || need[r][c] == 0) {
				return null;
			}
			cells.add(new int[] { r, c });
		}
		return cells;
	}

	/** A full solution using every piece, or null when there is none. */
	static List<Move> solve(int[][] need, List<PuzzleFigure> pieces) {
		List<Move> moves = new ArrayList<Move>();
		// Works on a copy of the pieces, so the caller's list is left unchanged. The moves are in
		// play order.
		return search(need, new ArrayList<PuzzleFigure>(pieces), moves) ? moves : null;
	}

	private static boolean search(int[][] need, List<PuzzleFigure> left, List<Move> moves) {
		int target = -1;
		// The first cell in row-major order that still needs a piece. Every solution must cover
		// it, so only placements touching it are tried.
		for (int i = 0; i < need.length * need[0].length && target < 0; i++) {
			target = need[i / need[0].length][i % need[0].length] > 0 ? i : -1;
		}
		if (target < 0) {
			// Success only if every piece has been used as well.
			return left.isEmpty();
		}
		int tr = target / need[0].length;
		int tc = target % need[0].length;
		for (int p = 0; p < left.size(); p++) {
			PuzzleFigure piece = left.get(p);
			// An equal piece already tried at an earlier index would only repeat the same
			// placements.
			if (left.indexOf(piece) != p) {
				continue;
			}
			// Tries stamp positions up to 5 rows and columns above and to the left of the target.
			// A placement reaching the target from farther away is never found.
			for (int r = tr - 5; r <= tr; r++) {
				for (int c = tc - 5; c <= tc; c++) {
					List<int[]> cells = c < 0 ? null : cover(need, piece, r, c);
					if (cells == null || !contains(cells, tr, tc)) {
						continue;
					}
					// Undone in reverse below. The piece goes back at index p, so the loop over
					// left carries on where it was.
					apply(need, cells, -1);
					left.remove(p);
					moves.add(new Move(piece, r, c));
					if (search(need, left, moves)) {
						return true;
					}
					moves.remove(moves.size() - 1);
					left.add(p, piece);
					apply(need, cells, 1);
				}
			}
		}
		return false;
	}

	private static boolean contains(List<int[]> cells, int r, int c) {
		for (int[] cell : cells) {
			if (cell[0] == r && cell[1] == c) {
				return true;
			}
		}
		return false;
	}

	private static void apply(int[][] need, List<int[]> cells, int delta) {
		for (int[] cell : cells) {
			need[cell[0]][cell[1]] += delta;
		}
	}
}
