/*
 * Enter-key handler on the name field of the score-submission prompt; on Enter's key-down it does
 * the same as SubmitClickListener: closes the prompt, saves the name, shows a wait dialog and
 * starts a SubmitThread that reports to a SubmitResultHandler.
 */
package com.obbevel.hexus.puzzles;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.obbevel.common.GameHost;
import com.obbevel.common.activity.GameRegistry;
import com.obbevel.common.submit.ScoreSubmission;
import com.obbevel.common.submit.SubmitThread;

final class SubmitKeyListener implements View.OnKeyListener {

    final HexusMenu owner;
    private final Dialog dialog;
    private final EditText text;
    private final int score;
    private final String name;
    private final String extra;

    SubmitKeyListener(HexusMenu hexusmenu, Dialog dialog, EditText edittext,
                      int score, String name, String extra) {
        owner = hexusmenu;
        this.dialog = dialog;
        text = edittext;
        this.score = score;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean result = false;

        // Only ACTION_DOWN is matched, so the ACTION_UP of the same press cannot submit a second
        // time; all other keys return false and the field handles them as usual.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            dialog.dismiss();

            // Saved before the request so that the next showSubmitDialog call pre-fills this name.
            owner.stats.setPlayerName(text.getText().toString());
            GameRegistry registry = GameRegistry.getInstance();
            GameHost activity = registry.getHost();
            ProgressDialog progressDialog = ProgressDialog
                    .show(activity.getActivity(),
                            "",
                            activity.getActivity().getResources()
                                    .getString(R.string.wait_for_service_reply),
                            true);
            // Same fields as in SubmitClickListener: the passed-in name, the stored player id, the
            // typed text, score and extra.
            ScoreSubmission req = new ScoreSubmission(
                    registry.getGameId(),
                    name,
                    owner.stats.getPlayerId(), text.getText()
                    .toString(), score, extra);
            SubmitThread thread = new SubmitThread(
                    new SubmitResultHandler(owner, progressDialog, score,
                            activity, name), req);
            thread.start();
            // Consuming Enter keeps the field from also handling that key.
            result = true;
        }

        return result;
    }
}
