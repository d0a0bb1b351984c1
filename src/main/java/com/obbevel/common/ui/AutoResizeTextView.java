package com.obbevel.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, down to 8 px, until one line of it fits its width.
 */
public class AutoResizeTextView extends TextView {

	public AutoResizeTextView(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int available = w - getPaddingLeft() - getPaddingRight();
		float size = getTextSize();
		// A zero or negative inner width skips shrinking. Shrinking stops at 8 px even if the text
		// still overflows.
		while (available > 0 && size > 8
				&& getPaint().measureText(getText().toString()) > available) {
			size--;
			// The paint is resized on each step so the next measureText uses the trial size.
			getPaint().setTextSize(size);
		}
		// Pixel units, the same unit getTextSize returned.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
