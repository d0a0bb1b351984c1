/*
 * Tap handler for an image that, unlike AnimatedClickListener, does not check the animation state:
 * it plays a press animation and after 100 ms posts a ClickFollowUpRunnable that starts a game.
 */
package com.obbevel.hexus.puzzles;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.obbevel.common.anim.AnimationFactory;

final class PulseClickListener implements View.OnClickListener {

    final HexusPuzzles owner;
    private final ImageView view;

    PulseClickListener(HexusPuzzles owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.startAnimation(AnimationFactory.createPressAnimation(0.9));
        new Handler().postDelayed(new ClickFollowUpRunnable(this), 100L);
    }
}
