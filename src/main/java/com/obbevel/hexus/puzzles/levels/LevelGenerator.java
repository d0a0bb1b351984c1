/*
 * Builds random stage levels by stamping randomly drawn figures onto a square int grid and turning
 * the per-cell counts into tile rows. The stage picks the figure set and whether stacking
 * (quazzle) is allowed. buildLevel sizes the grid and retries with fewer figures on failure.
 * placeBalls centres the first figure and attaches each further one where scorePlacement finds
 * contact, and stampPattern adds one to every covered cell. Each placed figure is removed from the
 * shared list, so a list left non-empty tells buildLevel that placement failed.
 */
package com.obbevel.hexus.puzzles.levels;

import com.obbevel.common.ui.TileType;
import com.obbevel.hexus.puzzles.layouts.CellPoint;
import com.obbevel.hexus.puzzles.layouts.PuzzleFigure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public final class LevelGenerator {
    public static Level generate(Stage stage) {
        Level level;
        try {
            // Any exception from the first attempt is swallowed and one more attempt is made; a
            // second failure propagates to the caller.
            level = LevelGenerator.generateForStage(stage);
        } catch (Exception e) {
            return LevelGenerator.generateForStage(stage);
        }
        return level;
    }

    private static Level generateForStage(Stage stage) {
        Level level;
        switch (stage) {
            case STAGE_QUADRIS: {
                // The second argument is the figure set passed to PuzzleFigure.randomFigure, and
                // the flag turns on quazzle mode, where figures may stack on occupied cells.
                level = LevelGenerator.buildLevel(stage, 1, false);
                break;
            }
            case STAGE_PENTAS: {
                level = LevelGenerator.buildLevel(stage, 2, false);
                break;
            }
            case STAGE_QUADRIX:
            case STAGE_ALL: {
                level = LevelGenerator.buildLevel(stage, 3, false);
                break;
            }
            case STAGE_QUADRIS_QUAZZLE: {
                level = LevelGenerator.buildLevel(stage, 1, true);
                break;
            }
            case STAGE_PENTAS_QUAZZLE: {
                level = LevelGenerator.buildLevel(stage, 2, true);
                break;
            }
            case STAGE_QUADRIX_QUAZZLE:
            case STAGE_ALL_QUAZZLE: {
                level = LevelGenerator.buildLevel(stage, 3, true);
                break;
            }
            default: {
                throw new IllegalArgumentException("No such stage (" + stage + ")");
            }
        }
        return level;
    }

    private static Level buildLevel(Stage stage, int figureSet, boolean quazzle) {
        int columns;
        int rows;
        // Draws 3 to 8 figures, since Math.random() * 6.0 truncates to 0 through 5, and flip picks
        // the larger of two grid sizes half the time. For example 6 figures give a 6x6 or 7x7
        // grid, or 5x5 or 6x6 in quazzle mode.
        int figureCount = (int)(Math.random() * 6.0) + 3;
        boolean flip = (int)(Math.random() * 2.0) == 1;
        if (figureCount <= 3) {
            rows = columns = quazzle ? 4 : 5;
        } else if (figureCount == 4) {
            rows = columns = quazzle ? 4 : 5;
        } else if (figureCount == 5) {
            if (quazzle) {
                rows = columns = flip ? 5 : 4;
            } else {
                rows = columns = flip ? 6 : 5;
            }
        } else if (figureCount == 6) {
            if (quazzle) {
                rows = columns = flip ? 6 : 5;
            } else {
                rows = columns = flip ? 7 : 6;
            }
        } else if (figureCount == 7) {
            if (quazzle) {
                rows = columns = flip ? 6 : 5;
            } else {
                rows = columns = flip ? 7 : 6;
            }
        } else if (figureCount == 8) {
            if (quazzle) {
                rows = columns = flip ? 7 : 6;
            } else {
                rows = columns = 7;
            }
        } else {
            rows = columns = 7;
        }
        ArrayList figures = new ArrayList();
        int attempts = 0;
        // Each attempt draws a fresh set, up to 100 times. originalFigures is copied before
        // placeBalls removes placed figures, so the Level gets the full set while the emptied list
        // signals success.
        do {
            figures = LevelGenerator.createPatterns(figureSet, figureCount);
            ArrayList<PuzzleFigure> originalFigures = (ArrayList<PuzzleFigure>)figures.clone();
            int[][] grid = new int[rows][columns];
            LevelGenerator.placeBalls(grid, figures, quazzle);
            if (figures.size() == 0) {
                return new Level(LevelGenerator.toBallRows(grid), originalFigures, stage);
            }
            ++attempts;
        } while (figures.size() > 0 && attempts < 100);
        // Fall back to fewer figures on the largest grid
        figureCount = figureCount > 7 ? figureCount - 3 : figureCount - 1;
        int retries = 0;
        do {
            figures = LevelGenerator.createPatterns(figureSet, figureCount);
            ArrayList<PuzzleFigure> originalFigures = (ArrayList<PuzzleFigure>)figures.clone();
            int[][] grid = new int[7][7];
            LevelGenerator.placeBalls(grid, figures, quazzle);
            if (figures.size() == 0) {
                return new Level(LevelGenerator.toBallRows(grid), originalFigures, stage);
            }
            ++retries;
        } while (figures.size() > 0 && retries < 20);
        if (figures.size() > 0) {
            // One more reduction (5 to 4, 7 to 5) and a single placement whose unplaced figures
            // are taken out of the piece list, so this level may have fewer pieces than were
            // drawn.
            figureCount = figureCount > 6 ? figureCount - 2 : figureCount - 1;
            figures = LevelGenerator.createPatterns(figureSet, figureCount);
            ArrayList<PuzzleFigure> originalFigures = (ArrayList<PuzzleFigure>)figures.clone();
            int[][] grid = new int[7][7];
            LevelGenerator.placeBalls(grid, figures, quazzle);
            for (Object unplaced : figures) {
                originalFigures.remove(unplaced);
            }
            return new Level(LevelGenerator.toBallRows(grid), originalFigures, stage);
        }
        throw new IllegalStateException("Can't gen level");
    }

    private static void placeBalls(int[][] grid, ArrayList figures, boolean quazzle) {
        Position target;
        // The list must hold at least one figure. The bounding box spans the largest X and Y over
        // both variants, since column parity decides which variant is used.
        PuzzleFigure figure = (PuzzleFigure)figures.get(0);
        int maxX = 0;
        int maxY = 0;
        Iterator iterator = ((Vector)figure.getVariants().get(0)).iterator();
        while (iterator.hasNext()) {
            CellPoint cellPoint = (CellPoint)iterator.next();
            if (cellPoint.getY() > maxY) {
                maxY = cellPoint.getY();
            }
            if (cellPoint.getX() <= maxX) continue;
            maxX = cellPoint.getX();
        }
        iterator = ((Vector)figure.getVariants().get(1)).iterator();
        while (iterator.hasNext()) {
            CellPoint cellPoint = (CellPoint)iterator.next();
            if (cellPoint.getY() > maxY) {
                maxY = cellPoint.getY();
            }
            if (cellPoint.getX() <= maxX) continue;
            maxX = cellPoint.getX();
        }
        Position dimensions = new Position(maxY, maxX);
        // Centres that box: on a 5x5 grid a figure reaching Y 2 and X 1 starts at row 1, column 2.
        // Both 1 + 2 and 2 + 1 stay below 5, so it fits.
        Position startPosition = new Position((grid.length - dimensions.row) / 2, (grid[0].length - dimensions.column) / 2);
        if (startPosition.row < 0 || startPosition.column < 0 || startPosition.row + dimensions.row >= grid.length
                || startPosition.column + dimensions.column >= grid[0].length) {
            // Nothing is placed or removed here, so the caller sees every figure as unplaced.
            return;
        }
        // The first figure goes to the centre, the rest next to already placed cells
        LevelGenerator.stampPattern(grid, figure, startPosition);
        figures.remove(0);
        // Figures are taken from the end of the list, so removing the current one never shifts
        // indices still to visit.
        int index = figures.size() - 1;
        while (index >= 0) {
            int score;
            int column;
            int row;
            figure = (PuzzleFigure)figures.get(index);
            Vector<Position> candidates = new Vector<Position>();
            int bestScore = -1;
            for (row = 0; row < grid.length; ++row) {
                for (column = 0; column < grid[row].length; ++column) {
                    score = LevelGenerator.scorePlacement(grid, row, column, figure, quazzle);
                    // Only a positive score can start the candidate list, so every candidate
                    // touches something already placed.
                    if (score > 0 && score > bestScore && bestScore == -1) {
                        candidates.removeAllElements();
                        candidates.add(new Position(row, column));
                        bestScore = score;
                        continue;
                    }
                    if (score == -1 || score != bestScore) continue;
                    candidates.add(new Position(row, column));
                }
            }
            // One candidate is picked at random. With none, the loop stops and the figures still
            // in the list report the failure.
            target = candidates.size() == 0 ? null : candidates.get((int)(candidates.size() * Math.random()));
            if (target == null || target.row < 0 || target.column < 0) break;
            LevelGenerator.stampPattern(grid, (PuzzleFigure)figures.get(index), target);
            figures.remove(index);
            --index;
        }
    }

    // Returns the number of occupied neighbours of the figure's cells, or -1 if it does not fit
    private static int scorePlacement(int[][] grid, int row, int column, PuzzleFigure figure, boolean quazzle) {
        // size bounds both rows and columns, so the grid must be square, as buildLevel makes it.
        int size = grid.length;
        int total = 0;
        // Odd and even columns use different variants of the figure
        Iterator iterator = ((Vector)figure.getVariants().get((column + 1) % 2 == 0 ? 0 : 1)).iterator();
        while (iterator.hasNext()) {
            CellPoint cellPoint = (CellPoint)iterator.next();
            if (cellPoint.getY() + row >= size) {
                return -1;
            }
            if (cellPoint.getX() + column >= size) {
                return -1;
            }
            // In quazzle mode a cell may already hold up to 4 stamps, so it ends at most at 5, the
            // highest count toBallRows turns into a level tile.
            if (quazzle && grid[cellPoint.getY() + row][cellPoint.getX() + column] > 4) {
                return -1;
            }
            if (!quazzle && grid[cellPoint.getY() + row][cellPoint.getX() + column] > 0) {
                return -1;
            }
            int cellRow = row + cellPoint.getY();
            int cellColumn = column + cellPoint.getX();
            int neighbours = 0;
            // Counts occupied cells above, left, below and right of each figure cell, so a
            // two-cell figure whose cells each touch one placed cell scores 2. The figure's own
            // cells are not on the grid yet and do not count.
            if (cellRow - 1 >= 0) {
                neighbours += grid[cellRow - 1][cellColumn] > 0 ? 1 : 0;
            }
            if (cellColumn - 1 >= 0) {
                neighbours += grid[cellRow][cellColumn - 1] > 0 ? 1 : 0;
            }
            if (cellRow + 1 < grid.length) {
                neighbours += grid[cellRow + 1][cellColumn] > 0 ? 1 : 0;
            }
            if (cellColumn + 1 < grid.length) {
                neighbours += grid[cellRow][cellColumn + 1] > 0 ? 1 : 0;
            }
            total += neighbours;
        }
        return total;
    }

    private static void stampPattern(int[][] grid, PuzzleFigure figure, Position position) {
        Iterator iterator = ((Vector)figure.getVariants().get((position.column + 1) % 2 == 0 ? 0 : 1)).iterator();
        while (iterator.hasNext()) {
            CellPoint cellPoint = (CellPoint)iterator.next();
            int[] rowCells = grid[position.row + cellPoint.getY()];
            int cellColumn = position.column + cellPoint.getX();
            // Adds rather than sets, so stacked figures raise the count. No bounds are checked
            // here; the fit checks in placeBalls and scorePlacement keep the indices in range.
            rowCells[cellColumn] = rowCells[cellColumn] + 1;
        }
    }

    /**
     * Reads grid[j][i], so output line i is grid column i. Counts 1 to 5 become LEVEL_0 to
     * LEVEL_4, and anything else becomes SHADOW.
     */
    private static ArrayList toBallRows(int[][] grid) {
        ArrayList rows = new ArrayList();
        ArrayList<TileType> leadingEmpty = null;
        for (int i = 0; i < grid.length; ++i) {
            ArrayList<TileType> row = new ArrayList<TileType>();
            boolean empty = true;
            for (int j = 0; j < grid[i].length; ++j) {
                if (grid[j][i] == 1) {
                    row.add(TileType.LEVEL_0);
                } else if (grid[j][i] == 2) {
                    row.add(TileType.LEVEL_1);
                } else if (grid[j][i] == 3) {
                    row.add(TileType.LEVEL_2);
                } else if (grid[j][i] == 4) {
                    row.add(TileType.LEVEL_3);
                } else if (grid[j][i] == 5) {
                    row.add(TileType.LEVEL_4);
                } else {
                    row.add(TileType.SHADOW);
                }
                if (grid[j][i] <= 0) continue;
                empty = false;
            }
            // Lines with no filled cells are dropped, but an odd run of leading ones keeps its
            // last line, so every line keeps the column parity that chose its figures' variants.
            if (empty) {
                leadingEmpty = row;
                continue;
            }
            if (rows.isEmpty() && i % 2 == 1) {
                rows.add(leadingEmpty);
            }
            rows.add(row);
        }
        if (rows.size() > 0) {
            // Drop columns that hold only shadow cells
            for (int i = ((ArrayList)rows.get(0)).size() - 1; i >= 0; --i) {
                boolean allShadow = true;
                for (int j = 0; j < rows.size(); ++j) {
                    if (((ArrayList)rows.get(j)).get(i) == TileType.SHADOW) continue;
                    allShadow = false;
                    break;
                }
                if (!allShadow) continue;
                for (int j = 0; j < rows.size(); ++j) {
                    ((ArrayList)rows.get(j)).remove(i);
                }
            }
        }
        return rows;
    }

    private static ArrayList createPatterns(int figureSet, int count) {
        ArrayList<PuzzleFigure> figures = new ArrayList<PuzzleFigure>(count);
        for (int i = 0; i < count; ++i) {
            figures.add(PuzzleFigure.randomFigure(figureSet));
        }
        return figures;
    }
}
