package com.obbevel.common;

import android.app.Dialog;
import android.view.View;

import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.common.sound.MusicPlayer;

/**
 * The quit dialog's Quit button: closes the dialog, stops feedback and music and ends the game.
 */
final class QuitClickListener implements View.OnClickListener {
	private final ObbevelActivity activity;
	private final Dialog dialog;

	QuitClickListener(ObbevelActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// Music is held in a static player, so it is stopped here; finish alone would leave it
		// playing.
		FeedbackPlayer.getInstance().stop();
		MusicPlayer.stop();
		activity.finish();
	}
}
