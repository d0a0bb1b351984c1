/*
 * Play-button handler for the level pager: it vibrates 50 when the next stage after the current
 * page is unlocked and 250 otherwise, then may start a level.
 */
package com.obbevel.hexus.puzzles;

import android.view.View;

import com.obbevel.common.anim.AnimationFactory;
import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.hexus.puzzles.data.ProgressStore;
import com.obbevel.hexus.puzzles.levels.LevelGenerator;
import com.obbevel.hexus.puzzles.levels.LevelGrid;
import com.obbevel.hexus.puzzles.levels.Stage;

final class LevelClickListener implements View.OnClickListener
{
	private final LevelGrid pager;
	final HexusMenu page;

	LevelClickListener(HexusMenu menuPage, LevelGrid gridPage)
	{
		page = menuPage;
		pager = gridPage;
	}

	public final void onClick(View v)
	{
		// Past the last page nothing happens, not even a vibration.
		if (pager.getPageIndex() < pager.getChildCount())
		{
			boolean unlock = ProgressStore.getInstance().isNextStageUnlocked(pager.getPageIndex());
			FeedbackPlayer.getInstance().vibrate((unlock) ? 50 : 250);
			// A level starts only for a page index below Stage.levelsPerStage and an unlocked
			// stage (or unlockAll); it animates the stats button, then generates a level for the
			// stage at that page.
			if (pager.getPageIndex() < Stage.levelsPerStage)
			{
				if (unlock || HexusPuzzles.unlockAll)
				{
					page.statsButton.startAnimation(AnimationFactory.createPressAnimation(0.9));
					page.activity.startLevel(LevelGenerator.generate(Stage.fromIndex(pager.getPageIndex())));
				}
			}
		}
	}
}
