/*
 * Auto-resizing text view that also carries an integer fixed at construction and read back through
 * getNumber.
 */
package com.obbevel.hexus.puzzles.data;

import android.content.Context;

import com.obbevel.common.ui.AutoResizeTextView;

public class NumberLabel extends AutoResizeTextView {
	
	public NumberLabel(Context context, int number) {
		super(context);
		this.number = number;
	}

	int number;
	
	public final int getNumber() {
		return number;
	}
}
