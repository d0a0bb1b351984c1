/*
 * Mutable row and column pair for grid cells, both -1 by default; toString labels row as X and
 * column as Y.
 */
package com.obbevel.hexus.puzzles.levels;

final class Position {
    public int row = -1;
    public int column = -1;

    public Position(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final String toString() {
        return "X=" + this.row + ",Y=" + this.column;
    }
}
