/*
 * Reacts to a tap on an image by playing a press animation and, 100 ms later on a new Handler,
 * running a FadeInRunnable that fades in the content and opens the menu.
 */
package com.obbevel.hexus.puzzles;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.obbevel.common.anim.AnimationFactory;

final class AnimatedClickListener implements android.view.View.OnClickListener {

    final HexusPuzzles owner;
    private final ImageView view;

    AnimatedClickListener(HexusPuzzles owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Taps while the board animation is running are ignored entirely, with no press effect
        // either.
        if (!owner.animationState.isRunning()) {
            view.startAnimation(AnimationFactory.createPressAnimation(0.9));
            new Handler()
                    .postDelayed(new FadeInRunnable(this), 100L);
        }
    }
}
