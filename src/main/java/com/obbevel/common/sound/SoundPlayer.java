package com.obbevel.common.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.obbevel.common.activity.base.Settings;
import com.obbevel.hexus.puzzles.R;

/** Holds the click sound in a SoundPool; load() keeps the application context for the feedback player. */
public final class SoundPlayer {
	private static final SoundPlayer instance = new SoundPlayer();

	private Context context;
	private SoundPool pool;
	private int clickId;
	private int streamId;

	private SoundPlayer() {
	}

	public static SoundPlayer getInstance() {
		return instance;
	}

	/** Loads the click sound once; later calls (one per resume) only refresh the kept context. */
	@SuppressWarnings("deprecation")
	public void load(Context context) {
		// Application context, so the singleton keeps no activity alive.
		this.context = context.getApplicationContext();
		if (pool == null) {
			// Up to two click streams can play at the same time.
			pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			// Loading is asynchronous; a click played before it finishes is silent.
			clickId = pool.load(this.context, R.raw.click, 1);
		}
	}

	/** The application context kept by load(), or null before the first load. */
	public Context getContext() {
		return context;
	}

	/** Plays the click while the sound setting is on; does nothing before load(). */
	public void playClick() {
		// A null pool means not loaded yet or released; context is set whenever the pool exists.
		if (pool != null && Settings.isEnabled(context, Settings.SOUND)) {
			// Only the latest stream id is kept, so stop ends the most recent click.
			streamId = pool.play(clickId, 1f, 1f, 0, 0, 1f);
		}
	}

	public void stop() {
		if (pool != null && streamId != 0) {
			pool.stop(streamId);
			// Zero marks no stream; pool.play also returns 0 when it fails.
			streamId = 0;
		}
	}

	public void release() {
		if (pool != null) {
			pool.release();
			// After release, the next load builds a new pool and loads the click again.
			pool = null;
		}
	}
}
