/*
 * Delayed follow-up to a PulseClickListener tap: plays the shared feedback and then starts a game
 * on that listener's owner.
 */
package com.obbevel.hexus.puzzles;

import com.obbevel.common.feedback.FeedbackPlayer;

final class ClickFollowUpRunnable implements Runnable {

    final PulseClickListener owner;

    ClickFollowUpRunnable(PulseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FeedbackPlayer.getInstance().play();
        owner.owner.startGame();
    }
}
