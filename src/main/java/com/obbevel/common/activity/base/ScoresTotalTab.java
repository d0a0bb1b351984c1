package com.obbevel.common.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbevel.common.activity.GameRegistry;
import com.obbevel.common.scoreboard.ScoreListView;
import com.obbevel.hexus.puzzles.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Global scores screen: fetches &lt;global_scores_url&gt;/list?game=&lt;game id&gt; on a background
 * thread and lists the answer, or shows an error line when the server can't be reached.
 */
public class ScoresTotalTab extends Activity {

	private LinearLayout layout;
	private String gameName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any result lets the caller's request code 2 path start a new game.
		setResult(RESULT_OK);
		gameName = getIntent().getStringExtra("gameName");

		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.menu_global_scores);
		title.setTextSize(24F);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		title.setPadding(0, 10, 0, 10);
		layout.addView(title);
		// The waiting line sits at index 1, under the title; show removes exactly that index.
		layout.addView(message(R.string.wait_for_service_reply));
		setContentView(layout);

		// Read before the thread starts, so the worker only does network and parsing.
		final String url = getString(R.string.global_scores_url);
		// The registry must hold a game id before this screen opens; fetch encodes it with no null
		// check.
		final String gameId = GameRegistry.getInstance().getGameId();
		new Thread() {
			@Override
			public void run() {
				final List<String[]> scores = fetch(url, gameId);
				// Views may only be changed on the UI thread, so the result is handed back there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						show(scores);
					}
				});
			}
		}.start();
	}

	/** Replaces the waiting line with the list, or with the error line when scores is null. */
	private void show(List<String[]> scores) {
		layout.removeViewAt(1);
		if (scores == null) {
			layout.addView(message(R.string.conn_to_globalscores_failed));
		} else {
			// gameName serves as both store name and tag; it is null when the intent lacks the
			// extra.
			layout.addView(new ScoreListView(this, gameName, gameName, scores,
					getString(R.string.level_desc)));
		}
	}

	private TextView message(int resId) {
		TextView text = new TextView(this);
		text.setText(resId);
		text.setGravity(Gravity.CENTER_HORIZONTAL);
		return text;
	}

	/** The server's scores, highest first as it sends them, or null on any failure. */
	private static List<String[]> fetch(String url, String gameId) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url + "/list?game="
					+ URLEncoder.encode(gameId, "UTF-8")).openConnection();
			// Five seconds for connecting and for each read, so a dead server leads to the error
			// line instead of a hang.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			// Any answer other than 200 counts as failure, like no connection.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			List<String[]> scores = new ArrayList<String[]>();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				// Limit -1 keeps trailing empty fields, so an empty extra still gives 3 fields:
				// "Ann\t120\t" gives {"Ann", "120", ""}.
				String[] fields = line.split("\t", -1);
				// Lines with any other field count are skipped, not treated as failure.
				if (fields.length == 3) {
					scores.add(fields);
				}
			}
			in.close();
			return scores;
		} catch (IOException e) {
			// Network errors and an unsupported encoding both end here, since both are
			// IOExceptions.
			return null;
		} finally {
			// In finally so the connection is released on every path, the early non-200 return
			// included.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
