package com.obbevel.hexus.puzzles.levels;

/**
 * Despite the names, the generator uses x as a row and y as a column.
 */
final class Position {
    public int x = -1;
    public int y = -1;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return "X=" + this.x + ",Y=" + this.y;
    }
}
