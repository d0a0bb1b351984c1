/*
 * OK button handler of the score-submission prompt: it closes the prompt, stores the typed player
 * name, shows an indeterminate wait dialog and starts a SubmitThread whose result reaches a
 * SubmitResultHandler that dismisses the wait dialog. SubmitKeyListener repeats the same steps for
 * the Enter key.
 */
package com.obbevel.hexus.puzzles;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.obbevel.common.GameHost;
import com.obbevel.common.activity.GameRegistry;
import com.obbevel.common.submit.ScoreSubmission;
import com.obbevel.common.submit.SubmitThread;

final class SubmitClickListener implements android.view.View.OnClickListener {

    final HexusMenu owner;
    private final Dialog dialog;
    private final EditText text;
    /**
     * score, name and extra are fixed when showSubmitDialog builds the prompt and are sent
     * unchanged.
     */
    private final int score;
    private final String name;
    private final String extra;

    SubmitClickListener(HexusMenu hexusmenu, Dialog dialog,
                        EditText edittext, int score, String name,
                        String extra) {
        owner = hexusmenu;
        this.dialog = dialog;
        text = edittext;
        this.score = score;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // Stored before sending, so the next prompt from showSubmitDialog is pre-filled with this
        // name.
        owner.stats.setPlayerName(text.getText().toString());
        GameRegistry registry = GameRegistry.getInstance();
        GameHost activity = registry.getHost();
        ProgressDialog progressDialog = ProgressDialog
                .show(activity.getActivity(),
                        "",
                        activity.getActivity().getResources()
                                .getString(R.string.wait_for_service_reply),
                        true);
        // The request carries both the name given to the constructor and the typed text as
        // separate fields, with the stored player id between them.
        ScoreSubmission req = new ScoreSubmission(
                registry.getGameId(),
                name,
                owner.stats.getPlayerId(), text.getText()
                .toString(), score, extra);
        SubmitThread thread = new SubmitThread(
                new SubmitResultHandler(owner, progressDialog, score,
                        activity, name), req);
        thread.start();
    }
}
