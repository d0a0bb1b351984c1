package com.obbevel.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Layout factory of the options menu; it styles no view, so every view is left to the
 * inflater and the theme.
 */
final class MenuLayoutFactory implements LayoutInflater.Factory {
	MenuLayoutFactory(ObbevelActivity activity) {
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// Returning null makes the inflater create the view itself, so no view is replaced.
		return null;
	}
}
