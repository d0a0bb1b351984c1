package com.obbevel.common;

import android.view.View;

/**
 * Hides the system bars again when the system shows them.
 */
final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
	private final View decorView;

	ImmersiveModeListener(ObbevelActivity activity, View decorView) {
		this.decorView = decorView;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		// Acts only when the fullscreen flag has been cleared; other visibility changes are left
		// alone.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
			decorView.setSystemUiVisibility(5894);
		}
	}
}
