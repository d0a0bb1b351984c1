package com.obbevel.common.feedback;

import android.content.Context;
import android.os.Vibrator;

import com.obbevel.common.activity.base.Settings;
import com.obbevel.common.sound.SoundPlayer;

/** Click sound and vibration for taps, each behind its setting. */
public final class FeedbackPlayer {
	private static final FeedbackPlayer instance = new FeedbackPlayer();

	private FeedbackPlayer() {
	}

	public static FeedbackPlayer getInstance() {
		return instance;
	}

	public void play() {
		// Sound only; vibration has to be asked for through vibrate.
		playSound();
	}

	public void playSound() {
		SoundPlayer.getInstance().playClick();
	}

	/**
	 * Buzzes for ms milliseconds while the vibration setting is on. Uses the context SoundPlayer
	 * keeps from the activity's resume; before that it does nothing.
	 */
	@SuppressWarnings("deprecation")
	public void vibrate(int ms) {
		Context context = SoundPlayer.getInstance().getContext();
		// The setting is read on every call, so a change takes effect at once.
		if (context == null || !Settings.isEnabled(context, Settings.VIBRATION)) {
			return;
		}
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// getSystemService can return null, so the service is checked before use.
		if (vibrator != null) {
			vibrator.vibrate(ms);
		}
	}

	public void stop() {
		// Stops only the last click stream; music is stopped separately through MusicPlayer.stop.
		SoundPlayer.getInstance().stop();
	}
}
