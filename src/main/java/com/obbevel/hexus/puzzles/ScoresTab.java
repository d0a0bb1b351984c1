/*
 * Full-screen tab activity with a single "classic" tab whose content it builds itself, acting as
 * its own content factory. The content is a score list filled from the scores stored under the
 * "hexuspuzzles" name and labelled with the level description string.
 */
package com.obbevel.hexus.puzzles;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;

import com.obbevel.common.score.ScoreStore;
import com.obbevel.common.scoreboard.ScoreListView;

public class ScoresTab extends TabActivity implements TabContentFactory
{
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TabHost tabHost = getTabHost();

		// OK classic tab
		TabSpec spec1 = tabHost.newTabSpec("classic").setIndicator(
						getResources().getString(R.string.top_ten)).setContent(this);
		tabHost.addTab(spec1);

		// adjust the height of the tabs
		View tab = tabHost.getTabWidget().getChildAt(0);
		// Sets the first tab indicator's layout height to 60, a raw pixel value as layout params
		// use it.
		tab.getLayoutParams().height = 60;
	}

	@Override
	public View createTabContent(String tag)
	{
		// A new ScoreStore is made each time tab content is requested, and its scores are passed
		// to the list with the tab's tag.
		ScoreStore scoreStore = new ScoreStore(this, "hexuspuzzles");
		return new ScoreListView(this, "hexuspuzzles", tag, scoreStore.getScores(), getResources().getString(R.string.level_desc));
	}
}
