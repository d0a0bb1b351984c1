/*
 * Keeps the music, sound and vibration switches as booleans in the private preferences file named
 * by PREFS and builds the checkbox column that edits them. isEnabled is the read path that the
 * sound, music and feedback players use. createSwitches is shared by this screen and the tabbed
 * variant, so both show and write the same stored values.
 */
package com.obbevel.common.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.obbevel.common.sound.MusicPlayer;
import com.obbevel.hexus.puzzles.R;

/** The settings screen: music, sound and vibration switches, kept in SharedPreferences (all on by default). */
public final class Settings extends Activity {
	public static final String MUSIC = "music";
	public static final String SOUND = "sound";
	public static final String VIBRATION = "vibration";

	private static final String PREFS = "settings";

	public static boolean isEnabled(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, true);
	}

	/** Builds the three switches; turning music off stops the music at once. */
	static View createSwitches(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// keys and labels are parallel arrays: index i pairs a preference key with its checkbox
		// text, so both must keep the same order and length.
		String[] keys = { MUSIC, SOUND, VIBRATION };
		int[] labels = { R.string.settings_music, R.string.settings_sound,
				R.string.settings_vibration };
		for (int i = 0; i < keys.length; i++) {
			final String key = keys[i];
			CheckBox box = new CheckBox(context);
			box.setText(labels[i]);
			box.setChecked(isEnabled(context, key));
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					// apply writes to disk in the background but updates the in-memory value at
					// once, so the next isEnabled call already sees the change.
					button.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
							.putBoolean(key, checked).apply();
					if (key.equals(MUSIC) && !checked) {
						MusicPlayer.stop();
					}
				}
			});
			layout.addView(box);
		}
		return layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.settings_title);
		setContentView(createSwitches(this));
	}
}
