/*
 * Pairs a controller with a counter that starts at zero.
 */
package com.obbevel.hexus.puzzles.levels;

import com.obbevel.common.Controller;

public final class LevelHolder {
    int count = 0;
    Controller owner;

    public LevelHolder(Controller owner) {
        this.owner = owner;
    }
}
