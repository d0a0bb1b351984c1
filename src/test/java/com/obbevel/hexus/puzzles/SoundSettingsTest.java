package com.obbevel.hexus.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.TabActivity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obbevel.common.Ids;
import com.obbevel.common.sound.MusicPlayer;
import com.obbevel.common.sound.SoundPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Music, click sound and buzz with every setting on, each switched off in the settings screen
 * and across a restart, and the music's pause, quit and lock screen paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingsTest {

	@Before
	public void registerMusic() {
		// MediaPlayer.create(context, R.raw.music) prepares this source; Robolectric needs its info.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.obbevel.hexus.puzzles/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void releasePlayers() {
		MusicPlayer.release();
		SoundPlayer.getInstance().release();
	}

	@Test
	public void allOnPlaysMusicClickAndBuzz() {
		assertSilentOnly(-1, feedback(AppDriver.launch().get()));
	}

	@Test
	public void eachSwitchOffSilencesItsPartAlsoAfterRestart() {
		for (int off = 0; off < 3; off++) {
			ActivityController<HexusPuzzles> game = AppDriver.launch();
			ActivityController<? extends Activity> settings = openSettings(game.get());
			game.pause();
			AppDriver.tap(AppDriver.findText(settings.get().getWindow().getDecorView(), LABELS[off]));
			settings.pause().stop().destroy();
			game.resume();
			AppDriver.idle(0);
			assertSilentOnly(off, feedback(game.get()));

			quit(game.get());
			assertSilentOnly(off, feedback(AppDriver.launch().get()));
			// Turn it back on for the next round.
			settings = openSettings(AppDriver.launch().get());
			AppDriver.tap(AppDriver.findText(settings.get().getWindow().getDecorView(), LABELS[off]));
			releasePlayers();
		}
	}

	@Test
	@Config(qualifiers = "w240dp-h320dp-mdpi")
	public void smallScreenGetsTabbedSettingsWithTheSameSwitches() {
		HexusPuzzles game = AppDriver.launch().get();
		ActivityController<? extends Activity> settings = openSettings(game);
		// Robolectric's TabHost shadow keeps the tab content out of the window: click it there.
		ViewGroup switches = (ViewGroup) ((TabActivity) settings.get()).getTabHost().getCurrentView();
		assertEquals("Sound", ((CheckBox) switches.getChildAt(1)).getText().toString());
		switches.getChildAt(1).performClick();
		assertSilentOnly(1, feedback(AppDriver.launch().get()));
		switches.getChildAt(1).performClick();
	}

	@Test
	public void pauseResumeAndQuitPauseAndReleaseTheMusic() {
		ActivityController<HexusPuzzles> game = AppDriver.launch();
		MediaPlayer player = music();
		game.pause();
		assertFalse(player.isPlaying());
		game.resume();
		assertSame(player, music());
		assertTrue(player.isPlaying());
		quit(game.get());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertNull(music());
	}

	@Test
	public void lockScreenHoldsMusicUntilUserPresent() {
		KeyguardManager keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class);
		shadowOf(keyguard).setinRestrictedInputMode(true);
		HexusPuzzles game = AppDriver.launch().get();
		assertNull(music());
		shadowOf(keyguard).setinRestrictedInputMode(false);
		game.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		AppDriver.idle(0);
		assertTrue(music().isPlaying());
	}

	private static final String[] LABELS = { "Music", "Sound", "Vibration" };

	/** Whether music plays (Music, Sound, Vibration order), tapping the right arrow clicks and tapping closed level 25 buzzes. */
	private static boolean[] feedback(HexusPuzzles game) {
		MediaPlayer player = music();
		boolean music = player != null && player.isPlaying();
		ShadowVibrator.reset();
		ViewGroup page = (ViewGroup) ((ViewGroup) ((ViewGroup) game.findViewById(R.id.stage_holder)).getChildAt(0)).getChildAt(0);
		AppDriver.tap(((ViewGroup) page.getChildAt(0)).getChildAt(24));
		boolean buzz = shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds() == 250;
		AppDriver.tap(((ViewGroup) game.findViewById(R.id.navigation)).getChildAt(1));
		SoundPool pool = ReflectionHelpers.getField(SoundPlayer.getInstance(), "pool");
		return new boolean[] { music, shadowOf(pool).wasResourcePlayed(R.raw.click), buzz };
	}

	private static void assertSilentOnly(int off, boolean[] heard) {
		for (int i = 0; i < 3; i++) {
			assertEquals(LABELS[i], i != off, heard[i]);
		}
	}

	private static MediaPlayer music() {
		return ReflectionHelpers.getStaticField(MusicPlayer.class, "player");
	}

	/** Chooses Settings in the options menu and starts the screen it asks for. */
	private static ActivityController<? extends Activity> openSettings(HexusPuzzles game) {
		shadowOf(game).clickMenuItem(303);
		Intent intent = shadowOf(game).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Quit in the options menu, then the quit dialog's Quit button. */
	private static void quit(HexusPuzzles game) {
		shadowOf(game).clickMenuItem(307);
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(Ids.quitDialogLayout)).getChildAt(0);
		buttons.getChildAt(0).performClick();
		assertTrue(game.isFinishing());
	}
}
