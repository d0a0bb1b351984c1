package com.obbevel.common.activity.base;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.obbevel.hexus.puzzles.R;

/** The settings screen for small screens: one tab holding the same switches as Settings. */
@SuppressWarnings("deprecation")
public final class SettingsTab extends TabActivity implements TabHost.TabContentFactory {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("settings")
				.setIndicator(getString(R.string.settings_title)).setContent(this));
	}

	@Override
	public View createTabContent(String tag) {
		// Builds a new switch set on each call; the tag is not looked at.
		return Settings.createSwitches(this);
	}
}
