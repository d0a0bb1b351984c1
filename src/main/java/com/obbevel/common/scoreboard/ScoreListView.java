package com.obbevel.common.scoreboard;

import android.content.Context;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obbevel.hexus.puzzles.R;

import java.util.List;

/**
 * A scrolling table of scores: rank, name, score and the extra value under extraLabel, or one line
 * saying there are no scores yet.
 */
public final class ScoreListView extends ScrollView {

	/**
	 * @param scores entries {name, score, extra}, highest first, as ScoreStore.getScores() gives them
	 */
	public ScoreListView(Context context, String storeName, String tag, List<String[]> scores, String extraLabel) {
		super(context);
		TableLayout table = new TableLayout(context);
		table.setStretchAllColumns(true);
		table.setPadding(10, 10, 10, 10);
		// An empty list gives a single message line and no header row.
		if (scores.isEmpty()) {
			TextView empty = new TextView(context);
			empty.setText(R.string.scores_none);
			empty.setGravity(Gravity.CENTER_HORIZONTAL);
			table.addView(empty);
		} else {
			table.addView(row(context, "#", context.getString(R.string.scores_name),
					context.getString(R.string.scores_score), extraLabel));
			// Rank comes from list position, starting at 1; equal scores still get different
			// ranks.
			int rank = 1;
			for (String[] s : scores) {
				// Each entry needs at least three fields; getScores and fetch keep only
				// three-field lines.
				table.addView(row(context, String.valueOf(rank++), s[0], s[1], s[2]));
			}
		}
		addView(table);
	}

	private static TableRow row(Context context, String... cells) {
		TableRow row = new TableRow(context);
		// Every cell gets the same size and padding; setStretchAllColumns spreads the four columns
		// over the width.
		for (String cell : cells) {
			TextView text = new TextView(context);
			text.setText(cell);
			text.setTextSize(18F);
			text.setPadding(6, 6, 6, 6);
			row.addView(text);
		}
		return row;
	}
}
