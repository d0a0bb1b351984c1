package com.obbevel.common.about;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.obbevel.hexus.puzzles.R;

/**
 * The About dialog: the app's name and version.
 */
public final class AboutHelper {
	private AboutHelper() {
	}

	public static void show(Activity activity) {
		PackageManager packageManager = activity.getPackageManager();
		String version;
		try {
			// Flags 0: only versionName is read, so no extra package data is asked for.
			version = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is always installed; this cannot happen.
			throw new IllegalStateException(e);
		}
		new AlertDialog.Builder(activity)
				.setTitle(activity.getApplicationInfo().loadLabel(packageManager))
				.setMessage(activity.getString(R.string.common_about_version, version))
				.setPositiveButton(R.string.common_about_close, null)
				.show();
	}
}
