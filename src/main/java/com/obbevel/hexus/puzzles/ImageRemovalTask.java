/*
 * Runnable that removes an image from the activity's container and recycles its drawable; if the
 * activity is finishing it does only that, swallowing any error.
 */
package com.obbevel.hexus.puzzles;

import android.widget.ImageView;

final class ImageRemovalTask implements Runnable
{
	private final ImageView image;
	final HexusPuzzles activity;

	ImageRemovalTask(HexusPuzzles hexusPuzzles, ImageView image)
	{
		this.activity = hexusPuzzles;
		this.image = image;
	}

	public final void run()
	{
		if (activity.isFinishing())
		{
			try
			{
				if (activity.container != null)
				{
					activity.container.removeView(image);
				}
				HexusPuzzles.recycleDrawable(image.getDrawable());
			}
			catch (Exception x)
			{
				// too bad
			}
		}
		else
		{
			activity.updateBoard();
			activity.container.removeView(image);
			HexusPuzzles.recycleDrawable(image.getDrawable());
			// markComplete runs before the dialog is shown, so a later run sees isComplete true
			// and does not show dialog 200 again.
			if (!activity.progress.isComplete())
			{
				activity.progress.markComplete();
				activity.onCreateDialog(200).show();
			}
		}
	}
}
