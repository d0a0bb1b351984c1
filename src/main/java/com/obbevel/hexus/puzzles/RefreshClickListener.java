/*
 * Handles a tap that animates the stats button: it plays a press animation and a sound, then asks
 * the menu to show its end dialog.
 */
package com.obbevel.hexus.puzzles;

import android.view.View;

import com.obbevel.common.anim.AnimationFactory;
import com.obbevel.common.feedback.FeedbackPlayer;

final class RefreshClickListener implements View.OnClickListener
{
	final HexusMenu page;

	RefreshClickListener(HexusMenu menuPage)
	{
		page = menuPage;
	}

	public final void onClick(View view)
	{
		page.statsButton.startAnimation(AnimationFactory.createPressAnimation(0.9));
		FeedbackPlayer.getInstance().playSound();
		page.showEndDialog();
	}
}
