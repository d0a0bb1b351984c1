/*
 * Holds one level's tile grid, pieces, number and optional stage. A stage level takes its number
 * from stored progress, and its next level is generated at random. A numbered puzzle steps to the
 * following number instead. The number and piece count decide the reward.
 */
package com.obbevel.hexus.puzzles.levels;

import com.obbevel.hexus.puzzles.data.ProgressStore;

import java.util.ArrayList;

public final class Level {
    ArrayList grid;
    ArrayList pieces;
    int levelNumber;
    /**
     * Null for numbered puzzles; isStageLevel, getNextLevel, getReward and getLabel all branch on
     * it.
     */
    Stage stage;

    public Level(ArrayList grid, ArrayList pieces, int levelNumber) {
        this(grid, pieces, levelNumber, null);
    }

    public Level(ArrayList grid, ArrayList pieces, Stage stage) {
        this(grid, pieces, 1, stage);
        // Runs after the private constructor has stored the placeholder 1, so a stage level is
        // numbered one past its stage's stored progress: progress 4 gives level 5.
        this.levelNumber = ProgressStore.getInstance().getUnlimitedProgress(stage) + 1;
    }

    private Level(ArrayList grid, ArrayList pieces, int levelNumber, Stage stage) {
        this.grid = grid;
        this.levelNumber = levelNumber;
        this.pieces = pieces;
        this.stage = stage;
    }

    public final int getRows() {
        return grid.size();
    }

    public final int getColumns() {
        // Columns are read from the first row, so the grid needs at least one row.
        return ((ArrayList) grid.get(0)).size();
    }

    public final int getLevelNumber() {
        return levelNumber;
    }

    public final Stage getStage() {
        return stage;
    }

    public final ArrayList getGrid() {
        return grid;
    }

    public final ArrayList getPieces() {
        return pieces;
    }

    public final Level getNextLevel() {
        return stage != null ? LevelGenerator.generate(stage) : LevelFactory.createPuzzle(levelNumber + 1);
    }

    public final boolean isStageLevel() {
        return stage != null;
    }

    public final int getReward() {
        int n = 5;
        if (isStageLevel()) {
            // Stage rewards grow with the piece count: up to 3 pieces give 1 and 4 give 2. Then 5,
            // 7, 10, 15, 25 and 50 for 5 to 10 pieces, and 11 or more give 100.
            if (pieces.size() <= 3) {
                n = 1;
            } else if (pieces.size() < 5) {
                n = 2;
            } else if (pieces.size() < 6) {
                n = 5;
            } else if (pieces.size() < 7) {
                n = 7;
            } else if (pieces.size() < 8) {
                n = 10;
            } else if (pieces.size() < 9) {
                n = 15;
            } else if (pieces.size() < 10) {
                n = 25;
            } else if (pieces.size() < 11) {
                n = 50;
            } else {
                n = 100;
            }
        } else if (!ProgressStore.getInstance().isLevelLocked(levelNumber)) {
            // A numbered puzzle that is no longer locked pays nothing.
            n = 0;
        } else {
            // Position of the level within its block of 25
            int positionInBlock = levelNumber - (levelNumber - 1) / 25 * 25;
            n = 5;
            // For example level 37 is position 12 of its block and pays 15, while level 25 is
            // position 25 and pays 25.
            if (positionInBlock >= 6) {
                if (positionInBlock < 11) {
                    n = 10;
                } else if (positionInBlock < 16) {
                    n = 15;
                } else if (positionInBlock < 21) {
                    n = 20;
                } else {
                    n = 25;
                }
            }
        }
        return n;
    }

    public final String getLabel() {
        return this.isStageLevel() ? this.stage.getLabel() + "-" + this.levelNumber : "" + this.levelNumber;
    }
}
