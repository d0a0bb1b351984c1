/*
 * Moves the level pager forward one page with a press animation on the right button and a sound,
 * or vibrates 250 when already on the last page.
 */
package com.obbevel.hexus.puzzles;

import android.view.View;

import com.obbevel.common.anim.AnimationFactory;
import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.hexus.puzzles.levels.LevelGrid;

final class NextPageClickListener implements View.OnClickListener
{
	private final LevelGrid pager;
	final HexusMenu page;

	NextPageClickListener(HexusMenu menuPage, LevelGrid gridPage)
	{
		page = menuPage;
		pager = gridPage;
	}

	public final void onClick(View v)
	{
		int pageIndex = pager.getPageIndex();
		//check range
		if (pageIndex < pager.getChildCount() - 1)
		{
			page.rightButton.startAnimation(AnimationFactory.createPressAnimation(0.9));
			FeedbackPlayer.getInstance().playSound();
			pageIndex++;
			pager.setPageIndex(pageIndex);

		}
		else
		{
			FeedbackPlayer.getInstance().vibrate(250);
		}
	}
}
