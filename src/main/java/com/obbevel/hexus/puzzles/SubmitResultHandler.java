/*
 * Receives the outcome of a score submission: the wait dialog is dismissed first in every case,
 * then arg1 equal to 1 counts as success and any other value as failure.
 */
package com.obbevel.hexus.puzzles;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.obbevel.common.GameHost;

final class SubmitResultHandler extends Handler {

    final HexusMenu owner;
    private final ProgressDialog progressDialog;
    private final int score;
    private final GameHost activity;
    private final String name;

    SubmitResultHandler(HexusMenu hexusmenu,
                        ProgressDialog progressdialog, int score,
                        GameHost host, String name) {
        owner = hexusmenu;
        progressDialog = progressdialog;
        this.score = score;
        activity = host;
        this.name = name;
    }

    @Override
    public void handleMessage(Message message) {
        progressDialog.dismiss();

        // On success the submitted score is recorded, so showEndDialog offers global scores while
        // it still equals the saved score, and the host shows the scores for name.
        if (message.arg1 == 1) {
            owner.stats.setSubmittedScore(score);
            activity.showScores(name, true);
        } else {
            // Failure resets the submitted score to -1 and shows an alert that back cannot
            // dismiss; its close button returns to the game.
            owner.stats.setSubmittedScore(-1);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                    activity.getActivity());
            builder.setTitle(R.string.submit_score_error);
            builder.setMessage(R.string.conn_to_globalscores_failed)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_close,
                            new ErrorDialogListener(this, activity));
            android.app.AlertDialog alertdialog = builder.create();
            alertdialog.show();
        }
    }
}
