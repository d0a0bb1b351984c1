package com.obbevel.common.anim;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Builds the short press effect used by the game's buttons and cells.
 */
public final class AnimationFactory {

	/**
	 * Shrinks the view about its centre to the given scale and back again, 200 ms in all.
	 */
	public static Animation createPressAnimation(double scale) {
		// Pivot 0.5, 0.5 relative to the view keeps its centre fixed; a scale of 0.9 shrinks width
		// and height to 90 %.
		Animation animation = new ScaleAnimation(1f, (float) scale, 1f, (float) scale,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// 100 ms each way: repeat count 1 with REVERSE plays it once backwards, 200 ms in all, and
		// the view ends at full size.
		animation.setDuration(100);
		animation.setRepeatCount(1);
		animation.setRepeatMode(Animation.REVERSE);
		return animation;
	}
}
