/*
 * Handles the OK button of an end dialog: it dismisses the dialog, then either opens the classic
 * score list or offers to submit the saved score, as chosen by the flag passed at construction.
 */
package com.obbevel.hexus.puzzles;

import android.app.Dialog;
import android.view.View;

import com.obbevel.hexus.puzzles.data.ProgressStore;

final class DialogOkListener implements View.OnClickListener
{
	private final Dialog dialog;
	final HexusMenu page;
	private final boolean autoStart;

	DialogOkListener(HexusMenu menuPage, Dialog endDialog, boolean showScores)
	{
		page = menuPage;
		dialog = endDialog;
		autoStart = showScores;
	}

	public final void onClick(View v)
	{
		dialog.dismiss();
		// When false, the submit dialog gets the saved score and, as a string, the count of
		// unlocked levels.
		if (autoStart)
		{
			page.activity.showScores("classic", true);
		}
		else
		{
			//send score
			HexusMenu.showSubmitDialog(page, 
								  ProgressStore.getInstance().getSavedScore(),
					"classic",
					String.valueOf(ProgressStore.getInstance().countUnlockedLevels()));
		}
	}
}
