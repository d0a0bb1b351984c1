package com.obbevel.hexus.puzzles;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does and drives it the way a player would.
 */
final class AppDriver {

	static ActivityController<HexusPuzzles> launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() runs create, start and resume and makes the window visible, so views are laid
		// out before any tap.
		return Robolectric.buildActivity(HexusPuzzles.class, intent).setup();
	}

	/** Saves levels 1 to last as solved, as the game stores them, before the app is launched. */
	static void saveSolvedLevels(int last) {
		android.content.SharedPreferences.Editor saved = RuntimeEnvironment.getApplication()
				.getSharedPreferences("hexuspuzzles", 0).edit();
		for (int level = 1; level <= last; level++) {
			// The key must match the game's own: level 3 is stored as the package name plus
			// ".level.3.unlocked".
			saved.putBoolean(RuntimeEnvironment.getApplication().getPackageName() + ".level." + level + ".unlocked", true);
		}
		// commit writes synchronously, so the activity launched next already reads these values.
		saved.commit();
	}

	/** Lets the main looper run what is due within the given time. */
	static void idle(long millis) {
		// After a page change, idle at least 250 ms so the scroll animation ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Touches the middle of the view with a finger down and up, through the window as a player does. */
	static void tap(View target) {
		int[] at = new int[2];
		target.getLocationInWindow(at);
		// Sent to the root so LevelGrid can intercept as it would on a device; a down and up at
		// one point never make a swipe.
		touch(target.getRootView(), MotionEvent.ACTION_DOWN, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
		touch(target.getRootView(), MotionEvent.ACTION_UP, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
		// A View posts its click on touch-up, and idle(0) runs it before returning.
		idle(0);
	}

	/** Sends one touch event at a point of the window. */
	static void touch(View root, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		root.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The texts of the shown text views under the view, in tree order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// Only shown, non-empty texts count, so hidden pages add nothing.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The first shown text view under the view whose text is the given one, or null. */
	static TextView findText(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
