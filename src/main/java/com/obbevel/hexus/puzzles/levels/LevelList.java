/*
 * Named ArrayList of Level objects that adds no members of its own.
 */
package com.obbevel.hexus.puzzles.levels;

import java.util.ArrayList;

public final class LevelList extends ArrayList<Level> {
}
