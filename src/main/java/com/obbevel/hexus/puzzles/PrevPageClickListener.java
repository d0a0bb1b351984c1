/*
 * Moves the level pager back one page with a press animation on the left button and a sound; on
 * the first page, index 0, it only vibrates 250 instead.
 */
package com.obbevel.hexus.puzzles;

import android.view.View;

import com.obbevel.common.anim.AnimationFactory;
import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.hexus.puzzles.levels.LevelGrid;

final class PrevPageClickListener implements View.OnClickListener
{
	private final LevelGrid pager;
	final HexusMenu page;

	PrevPageClickListener(HexusMenu menuPage, LevelGrid gridPage)
	{
		page = menuPage;
		pager = gridPage;
	}

	public final void onClick(View v)
	{
		if (pager.getPageIndex() > 0)
		{
				page.leftButton.startAnimation(AnimationFactory.createPressAnimation(0.9));
				FeedbackPlayer.getInstance().playSound();
				pager.setPageIndex(pager.getPageIndex() - 1);
		}
		else
		{
			FeedbackPlayer.getInstance().vibrate(250);
		}
	}
}
