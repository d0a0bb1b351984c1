/*
 * An Android RelativeLayout that carries an integer index, set in the constructor and read through
 * getIndex.
 */
package com.obbevel.hexus.puzzles.layouts;

import android.content.Context;
import android.widget.RelativeLayout;

public final class FigureSlotLayout extends RelativeLayout {
       int index;
       
		public FigureSlotLayout(Context context, int index) {
			super(context);
			this.index = index;
		}

		public final int getIndex() {
			return this.index;
		}

}
