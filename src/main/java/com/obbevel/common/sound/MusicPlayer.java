package com.obbevel.common.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.obbevel.common.activity.base.Settings;

/** Plays the looping background music while the music setting is on. */
public final class MusicPlayer {
	private static final MusicPlayer instance = new MusicPlayer();

	/**
	 * Static, so one player is shared by all activities and outlives a recreated activity until
	 * released.
	 */
	private static MediaPlayer player;

	private MusicPlayer() {
	}

	public static MusicPlayer getInstance() {
		return instance;
	}

	/**
	 * Resumes the paused music, or creates a looping player for resId and starts it. Does nothing
	 * while the music setting is off.
	 */
	public void play(Context context, int resId) {
		// Checked first, so an off setting never creates a player.
		if (!Settings.isEnabled(context, Settings.MUSIC)) {
			return;
		}
		if (player == null) {
			// create returns null when the resource cannot be prepared; nothing plays, and the
			// next call tries again.
			player = MediaPlayer.create(context, resId);
			if (player == null) {
				return;
			}
			player.setLooping(true);
		}
		// A paused player resumes where it stopped instead of starting over.
		if (!player.isPlaying()) {
			player.start();
		}
	}

	/** Stops the music; a stopped player cannot restart, so it is released and the next play makes a new one. */
	public static void stop() {
		release();
	}

	public static void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public static void release() {
		if (player != null) {
			// Set to null after release so the next play builds a new player.
			player.release();
			player = null;
		}
	}
}
