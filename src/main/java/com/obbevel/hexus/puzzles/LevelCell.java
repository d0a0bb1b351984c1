/*
 * Label for one level in the level grid: it plays a press animation when its level is accessible
 * or everything is unlocked, and on touch down tells the enclosing LevelGrid which level was
 * selected.
 */
package com.obbevel.hexus.puzzles;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obbevel.common.anim.AnimationFactory;
import com.obbevel.hexus.puzzles.data.NumberLabel;
import com.obbevel.hexus.puzzles.data.ProgressStore;
import com.obbevel.hexus.puzzles.levels.LevelGrid;

final class LevelCell extends NumberLabel
{
	private final int level;
	final LevelGridAdapter adapter;

	LevelCell(LevelGridAdapter gridAdapter, Context context, int number, int cellLevel)
	{
		super(context, number);
		adapter = gridAdapter;
		level = cellLevel;
	}

	public final boolean onTouchEvent(MotionEvent event)
	{
		if (ProgressStore.getInstance().isLevelAccessible(level) || HexusPuzzles.unlockAll)
		{
			startAnimation(AnimationFactory.createPressAnimation(0.9));
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Climbs three parents from the cell to reach the LevelGrid, so the cast depends on
			// that exact view nesting.
			ViewGroup grid = (ViewGroup) super.getParent().getParent().getParent();
			((LevelGrid) grid).selectLevel(level);
		}
		return false;
	}
}
