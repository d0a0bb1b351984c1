package com.obbevel.hexus.puzzles;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.obbevel.common.GameHost;
import com.obbevel.common.activity.GameRegistry;
import com.obbevel.common.submit.ScoreSubmission;
import com.obbevel.common.submit.SubmitThread;

/**
 * OK button of the submit dialog: stores the name, shows a blocking progress dialog and sends the
 * score on a background thread.
 */
final class SubmitClickListener implements android.view.View.OnClickListener {

    final HexusMenu owner;
    private final Dialog dialog;
    private final EditText text;
    private final int stageIndex;
    private final String name;
    private final String extra;

    SubmitClickListener(HexusMenu hexusmenu, Dialog dialog2,
                        EditText edittext, int stageIndex, String name,
                        String extra) {
        owner = hexusmenu;
        dialog = dialog2;
        text = edittext;
        this.stageIndex = stageIndex;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        owner.stats.setPlayerName(text.getText().toString());
        GameRegistry registry = GameRegistry.getInstance();
        GameHost activity = registry.getHost();
        ProgressDialog progressDialog = ProgressDialog
                .show(activity.getActivity(),
                        "",
                        activity.getActivity().getResources()
                                .getString(R.string.wait_for_service_reply),
                        true);
        // The stageIndex field carries the score value passed to showSubmitDialog.
        ScoreSubmission req = new ScoreSubmission(
                registry.getGameId(),
                name,
                owner.stats.getPlayerId(), text.getText()
                .toString(), stageIndex, extra);
        SubmitThread score = new SubmitThread(
                new SubmitResultHandler(owner, progressDialog, stageIndex,
                        activity, name), req);
        score.start();
    }
}
