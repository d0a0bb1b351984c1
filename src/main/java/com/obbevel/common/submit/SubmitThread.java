/*
 * Runs one score upload off the UI thread and hands the outcome to a Handler, so the result
 * arrives on the handler's thread. The server address is read in the constructor from the
 * registered game's activity, so a host must be registered before the thread is built; run then
 * encodes and sends the submission.
 */
package com.obbevel.common.submit;

import android.os.Handler;
import android.os.Message;

import com.obbevel.common.activity.GameRegistry;
import com.obbevel.hexus.puzzles.R;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a submission to &lt;global_scores_url&gt;/submit as form fields and sends the handler a
 * message whose arg1 is 1 when the server answered 200, 0 on any failure.
 */
public final class SubmitThread extends Thread {

	private final Handler handler;
	private final ScoreSubmission submission;
	private final String serverUrl;

	public SubmitThread(Handler handler, ScoreSubmission submission) {
		this.handler = handler;
		this.submission = submission;
		// Resolved on the constructing thread, so a GameRegistry with no host fails here with a
		// NullPointerException instead of inside run.
		serverUrl = GameRegistry.getInstance().getHost().getActivity().getString(R.string.global_scores_url);
	}

	@Override
	public void run() {
		Message message = handler.obtainMessage();
		message.arg1 = send() ? 1 : 0;
		handler.sendMessage(message);
	}

	private boolean send() {
		HttpURLConnection conn = null;
		try {
			// Each text field is URL-encoded and null is sent as empty; for example playerName
			// "Top Player" goes out as name=Top+Player, while score is an int and needs no
			// encoding.
			byte[] body = ("game=" + encode(submission.gameId)
					+ "&mode=" + encode(submission.name)
					+ "&player=" + encode(submission.playerId)
					+ "&name=" + encode(submission.playerName)
					+ "&score=" + submission.score
					+ "&extra=" + encode(submission.extra)).getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(serverUrl + "/submit").openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String encode(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(value == null ? "" : value, "UTF-8");
	}
}
