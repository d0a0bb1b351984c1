package com.obbevel.hexus.puzzles;

import android.os.Handler;
import android.view.View;

import com.obbevel.common.anim.AnimationFactory;

/**
 * Animates the action button and handles the click after a short delay.
 */
final class PuzzleClickListener implements View.OnClickListener {

	final HexusPuzzles puzzles;

	PuzzleClickListener(HexusPuzzles puzzles) {
		this.puzzles = puzzles;
	}

	@Override
	public final void onClick(View v) {
		// Clicks that arrive while input is locked are dropped without playing the press
		// animation.
		if (puzzles.inputLock.isLocked()) {
			return;
		}
		puzzles.actionButton.startAnimation(AnimationFactory.createPressAnimation(0.9));
		// The 100 ms delay lets the press animation be seen before the click is acted on.
		new Handler().postDelayed(new ClickDelayRunnable(this), 100);
	}
}
