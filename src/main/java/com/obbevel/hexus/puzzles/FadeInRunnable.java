/*
 * Runs after an AnimatedClickListener tap: fades the activity's content view in over 200 ms, plays
 * the shared feedback and shows the menu for the owner's current stage.
 */
package com.obbevel.hexus.puzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obbevel.common.feedback.FeedbackPlayer;

final class FadeInRunnable implements Runnable {

    final AnimatedClickListener parent;

    FadeInRunnable(AnimatedClickListener animatedclicklistener) {
        parent = animatedclicklistener;
    }

    @Override
    public void run() {
        View view = parent.owner.getWindow().getDecorView()
                .findViewById(android.R.id.content);

        Animation animation = AnimationUtils.loadAnimation(parent.owner, android.R.anim.fade_in);
        animation.reset();
        // The 200 ms set here replaces the duration from the platform fade_in resource, and reset
        // makes the animation start from its beginning.
        animation.setDuration(200L);
        view.startAnimation(animation);
        FeedbackPlayer.getInstance().play();
        parent.owner.showMenu(parent.owner.currentStage);
    }
}
