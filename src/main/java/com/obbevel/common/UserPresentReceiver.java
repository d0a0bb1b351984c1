package com.obbevel.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbevel.common.sound.MusicPlayer;
import com.obbevel.common.sound.SoundPlayer;
import com.obbevel.hexus.puzzles.R;

/**
 * Starts music and sounds when the lock screen is dismissed while the activity is resumed:
 * onResume skips them while the screen is locked.
 */
final class UserPresentReceiver extends BroadcastReceiver {
	private final ObbevelActivity activity;

	UserPresentReceiver(ObbevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// resumed is checked because the broadcast also arrives while the game is in the
		// background, where music and sound must stay off.
		if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && activity.resumed) {
			MusicPlayer.getInstance().play(activity, R.raw.music);
			// Cheap after the first call: it only refreshes the kept context.
			SoundPlayer.getInstance().load(activity);
		}
	}
}
