/*
 * Turns a numeric level layout into rows of TileType values, one output list per input row in the
 * same order, so a level can be written as an int matrix. Each cell is looked up on its own; codes
 * outside the known set fall back to EMPTY, and rows of different lengths stay as they are.
 */
package com.obbevel.hexus.puzzles.levels;

import com.obbevel.common.ui.TileType;

import java.util.ArrayList;

public final class GridConverter {
    /**
     * Row count and order follow values exactly, and an empty matrix gives an empty list. The
     * returned lists are raw and hold TileType values.
     */
    public static ArrayList toBallLevels(int[][] values) {
        ArrayList row;
        ArrayList<ArrayList> rows = new ArrayList<ArrayList>();
        for (int i = 0; i < values.length; ++i) {
            row = new ArrayList();
            for (int j = 0; j < values[i].length; ++j) {
                if (values[i][j] == 0) {
                    row.add(TileType.EMPTY);
                    continue;
                }
                // Codes 1 to 5 map in order to LEVEL_0 to LEVEL_4, so 3 gives LEVEL_2.
                if (values[i][j] == 1) {
                    row.add(TileType.LEVEL_0);
                    continue;
                }
                if (values[i][j] == 2) {
                    row.add(TileType.LEVEL_1);
                    continue;
                }
                if (values[i][j] == 3) {
                    row.add(TileType.LEVEL_2);
                    continue;
                }
                if (values[i][j] == 4) {
                    row.add(TileType.LEVEL_3);
                    continue;
                }
                if (values[i][j] == 5) {
                    row.add(TileType.LEVEL_4);
                    continue;
                }
                // Codes 6 to 10 map to the ball with the same number, so 8 gives BALL_8.
                if (values[i][j] == 6) {
                    row.add(TileType.BALL_6);
                    continue;
                }
                if (values[i][j] == 7) {
                    row.add(TileType.BALL_7);
                    continue;
                }
                if (values[i][j] == 8) {
                    row.add(TileType.BALL_8);
                    continue;
                }
                if (values[i][j] == 9) {
                    row.add(TileType.BALL_9);
                    continue;
                }
                if (values[i][j] == 10) {
                    row.add(TileType.BALL_10);
                    continue;
                }
                // Negative codes map to ALTER balls by absolute value. -1 to -5 give BALL_0_ALTER
                // to BALL_4_ALTER, one below the magnitude, while -6 to -10 keep the magnitude, so
                // -7 gives BALL_7_ALTER.
                if (values[i][j] == -1) {
                    row.add(TileType.BALL_0_ALTER);
                    continue;
                }
                if (values[i][j] == -2) {
                    row.add(TileType.BALL_1_ALTER);
                    continue;
                }
                if (values[i][j] == -3) {
                    row.add(TileType.BALL_2_ALTER);
                    continue;
                }
                if (values[i][j] == -4) {
                    row.add(TileType.BALL_3_ALTER);
                    continue;
                }
                if (values[i][j] == -5) {
                    row.add(TileType.BALL_4_ALTER);
                    continue;
                }
                if (values[i][j] == -6) {
                    row.add(TileType.BALL_6_ALTER);
                    continue;
                }
                if (values[i][j] == -7) {
                    row.add(TileType.BALL_7_ALTER);
                    continue;
                }
                if (values[i][j] == -8) {
                    row.add(TileType.BALL_8_ALTER);
                    continue;
                }
                if (values[i][j] == -9) {
                    row.add(TileType.BALL_9_ALTER);
                    continue;
                }
                if (values[i][j] == -10) {
                    row.add(TileType.BALL_10_ALTER);
                    continue;
                }
                // Any other value, such as 11 or -11, is treated like 0.
                row.add(TileType.EMPTY);
            }
            rows.add(row);
        }
        return rows;
    }
}
