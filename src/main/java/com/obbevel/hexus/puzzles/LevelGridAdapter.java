/*
 * Adapter for one page of the level grid: it builds 25 LevelCell labels up front for a given stage
 * and returns those same views by position. Each cell's background shows one of three states read
 * from ProgressStore: done when openable, open when playable, closed otherwise, with the number
 * hidden on closed cells. refresh re-reads these states for the existing cells so a page updates
 * without rebuilding its views.
 */
package com.obbevel.hexus.puzzles;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obbevel.hexus.puzzles.data.NumberLabel;
import com.obbevel.hexus.puzzles.data.ProgressStore;
import com.obbevel.hexus.puzzles.data.ScreenDimens;

import java.util.ArrayList;
import java.util.Iterator;

public final class LevelGridAdapter extends BaseAdapter
{
	final HexusMenu owner;
	/**
	 * Holds the cells in position order; getView and getItem index into it directly.
	 */
	ArrayList cells;

	public LevelGridAdapter(HexusMenu menuPage, int stage)
	{
		cells = new ArrayList();
		owner = menuPage;
		for (int cellId = 0; cellId < 25; cellId++)
		{
			// Levels are 1-based and consecutive per stage: stage 0 gives levels 1 to 25, stage 2
			// gives 51 (2*25+0+1) to 75 (2*25+24+1).
			int level = stage * 25 + cellId + 1;
			NumberLabel l = new LevelCell(this, owner.activity, level, level);
			BitmapDrawable d;
			// Screens wider than 480 pixels get 28 dip text, others 20 dip.
			l.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (owner.activity.getDisplayMetrics().widthPixels > 480) ? 28 : 20);
			l.setText(level + "");
			l.setGravity(Gravity.CENTER);
			l.setTypeface(Typeface.DEFAULT_BOLD);
			l.setShadowLayer(3, 0, 0, Color.BLACK);

			// Checked in this order, so a level that is both openable and playable is drawn as
			// done.
			if (ProgressStore.getInstance().isLevelOpenable(level))
			{
				// The drawable is requested at the cell size times display density, e.g. a width
				// of 100 at density 1.5 asks for 150.
				d = menuPage.activity.getCachedDrawable(R.drawable.menu_done,
							(int)(ScreenDimens.getInstance().getLevelCellWidth() *  menuPage.activity.getDisplayMetrics().density),
							(int)(ScreenDimens.getInstance().getLevelCellHeight() * menuPage.activity.getDisplayMetrics().density));
			}
			else if (ProgressStore.getInstance().isLevelPlayable(level))
			{
				d = menuPage.activity.getCachedDrawable(R.drawable.menu_open,
							(int)(ScreenDimens.getInstance().getLevelCellWidth() *  menuPage.activity.getDisplayMetrics().density),
							(int)(ScreenDimens.getInstance().getLevelCellHeight() * menuPage.activity.getDisplayMetrics().density));
			}
			else
			{
				d = menuPage.activity.getCachedDrawable(R.drawable.menu_closed,
							(int)(ScreenDimens.getInstance().getLevelCellWidth() *  menuPage.activity.getDisplayMetrics().density),
							(int)(ScreenDimens.getInstance().getLevelCellHeight() * menuPage.activity.getDisplayMetrics().density));
				l.setText("");
			}
			l.setTextColor(Color.WHITE);
			cells.add(l);
			l.setBackgroundDrawable(d);
			// setWidth and setHeight take the unscaled cell size, unlike the density-scaled size
			// passed for the drawable.
			l.setWidth(ScreenDimens.getInstance().getLevelCellWidth());
			l.setHeight(ScreenDimens.getInstance().getLevelCellHeight());
		}
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is ignored; the prebuilt cell is always returned, so each position keeps the
		// same view.
		return (View) cells.get(position);
	}

	public final int getCount()
	{
		// Fixed at 25 to match the cells built in the constructor.
		return 25;
	}

	public final void refresh()
	{
		for (Iterator i = cells.iterator(); i.hasNext();)
		{
			NumberLabel l = (NumberLabel) i.next();
			BitmapDrawable d;
			if (ProgressStore.getInstance().isLevelOpenable(l.getNumber()))
			{
				d = owner.activity.getCachedDrawable(R.drawable.menu_done,
						(int)(ScreenDimens.getInstance().getLevelCellWidth() *  owner.activity.getDisplayMetrics().density),
						(int)(ScreenDimens.getInstance().getLevelCellHeight() * owner.activity.getDisplayMetrics().density));
				// Unlike the constructor, refresh sets the number text again here, since a cell
				// that was closed and blank may now be done or open.
				l.setText("" + l.getNumber());
			}
			else if (ProgressStore.getInstance().isLevelPlayable(l.getNumber()))
			{
				d = owner.activity.getCachedDrawable(R.drawable.menu_open,
						(int)(ScreenDimens.getInstance().getLevelCellWidth() *  owner.activity.getDisplayMetrics().density),
						(int)(ScreenDimens.getInstance().getLevelCellHeight() * owner.activity.getDisplayMetrics().density));
				l.setText("" + l.getNumber());
			}
			else
			{
				d = owner.activity.getCachedDrawable(R.drawable.menu_closed,
						(int)(ScreenDimens.getInstance().getLevelCellWidth() *  owner.activity.getDisplayMetrics().density),
						(int)(ScreenDimens.getInstance().getLevelCellHeight() * owner.activity.getDisplayMetrics().density));
				l.setText("");
			}
			l.setBackgroundDrawable(d);
		}
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final Object getItem(int position)
	{
		return cells.get(position);
	}
}
