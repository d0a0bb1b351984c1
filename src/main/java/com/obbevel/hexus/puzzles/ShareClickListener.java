/*
 * Share button handler: after a press animation and sound, it builds a plain-text send intent
 * whose body and subject come from formatted string resources, then opens a system chooser titled
 * by the send_to string.
 */
package com.obbevel.hexus.puzzles;

import android.content.Intent;
import android.view.View;

import com.obbevel.common.anim.AnimationFactory;
import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.hexus.puzzles.data.ProgressStore;

final class ShareClickListener implements View.OnClickListener
{
	final HexusMenu page;

	ShareClickListener(HexusMenu menuPage)
	{
		page = menuPage;
	}

	public final void onClick(View v)
	{
		page.shareButton.startAnimation(AnimationFactory.createPressAnimation(0.9));
		FeedbackPlayer.getInstance().playSound();
		String msgBody;
		String msgSubj;
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		// The send_text format gets three arguments in this order: app name, saved score, and
		// package name.
		msgBody = String.format(page.activity.getResources().getString(R.string.send_text), page.activity.getResources().getText(R.string.app_name), ProgressStore.getInstance().getSavedScore(), page.activity.getPackageName());
		i.putExtra(Intent.EXTRA_TEXT, msgBody);
		msgSubj = String.format(page.activity.getResources().getString(R.string.send_subj), page.activity.getResources().getString(R.string.app_name));
		i.putExtra(Intent.EXTRA_SUBJECT, msgSubj);
		i.setType("text/plain");
		page.activity.startActivity(Intent.createChooser(i, page.activity.getResources().getText(R.string.send_to)));
	}
}
