/*
 * Reacts to puzzle moves for a menu: a finished move refreshes its navigation buttons, and a
 * tapped tile vibrates, then starts that level after a 100 ms delay unless the level is locked and
 * debug mode is off.
 */
package com.obbevel.hexus.puzzles;

import android.os.Handler;

import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.hexus.puzzles.data.ProgressStore;
import com.obbevel.hexus.puzzles.levels.MoveCallback;

final class PuzzleListener implements MoveCallback {
	final HexusMenu menu;
	
	PuzzleListener(HexusMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onFinished() {
		HexusMenu.refreshNavButtons(this.menu, this.menu.stageView);
	}

	@Override
	public final void onTileTapped(int index) {
        // A locked level in non-debug mode gets a 250 vibration, and any other tap gets 50.
        FeedbackPlayer.getInstance().vibrate((ProgressStore.getInstance()
                                                  .isLevelAccessible(index) || HexusPuzzles.debugMode) == false ? 250 : 50);
        
        if (ProgressStore.getInstance().isLevelAccessible(index) == false
                && HexusPuzzles.debugMode == false) {
            
            return;
        }
        
        // The no-argument Handler posts to the calling thread's Looper, so LevelStarter runs on
        // the thread that delivered the tap.
        final Handler handler = new Handler();
        handler.postDelayed(new LevelStarter(this, index), 100);
	}
}
