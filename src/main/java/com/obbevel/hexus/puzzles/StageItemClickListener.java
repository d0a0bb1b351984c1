/*
 * Item click handler for the stage grids: any cell click starts a game, without using the clicked
 * position or id.
 */
package com.obbevel.hexus.puzzles;

import android.view.View;
import android.widget.AdapterView;

final class StageItemClickListener implements AdapterView.OnItemClickListener {

	final HexusMenu owner;

	StageItemClickListener(HexusMenu hexusmenu) {
		owner = hexusmenu;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		owner.activity.startGame();
	}
}
