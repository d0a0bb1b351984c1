/*
 * Builds and refreshes the level-selection screen and its dialogs. showStage creates a paged
 * LevelGrid on its first call, with one five-column GridView per stage plus header and navigation
 * buttons; later calls only refresh the stored adapters, and both paths re-check the share button
 * and move to the requested page. updateNavButtons keeps the arrows and the stage label in step
 * with the current page, and refreshNavButtons lets other classes trigger it. showEndDialog
 * presents stored statistics, while showSubmitDialog builds the name prompt whose listeners send
 * the score on a SubmitThread.
 */
package com.obbevel.hexus.puzzles;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbevel.common.GameHost;
import com.obbevel.common.ObbevelActivity;
import com.obbevel.common.activity.GameRegistry;
import com.obbevel.common.score.ScoreStore;
import com.obbevel.hexus.puzzles.data.ProgressStore;
import com.obbevel.hexus.puzzles.data.ScreenDimens;
import com.obbevel.hexus.puzzles.levels.LevelGrid;
import com.obbevel.hexus.puzzles.levels.Stage;

import java.util.Vector;

public final class HexusMenu {

    Button leftButton;
    Button rightButton;
    Button statsButton;
    Button levelButton;
    Button shareButton;
    /**
     * Built once by showStage and then kept; whether it is null is what decides between
     * showStage's build path and its refresh path.
     */
    LevelGrid stageView;
    /**
     * One adapter per stage in stage order, filled while stageView is built and refreshed on every
     * later showStage call.
     */
    Vector<LevelGridAdapter> adapters;
    /**
     * Replaced on each showStage call, so views and dialogs created afterwards belong to the
     * latest activity.
     */
    HexusPuzzles activity;
    /**
     * Holds the player name, player id and submitted score; showEndDialog compares the submitted
     * score with the saved score.
     */
    ScoreStore stats;
    /**
     * Green marks an available stage label and the counts, grey a locked label, blue the saved
     * score.
     */
    private static final int GREEN_TEXT = Color.parseColor("#85a538");
    private static final int GREY_TEXT = Color.parseColor("#959595");
    private static final int BLUE_TEXT = Color.parseColor("#3684a0");

    /**
     * No views are created here; the adapter list stays empty until the first showStage call
     * builds the pages.
     */
    public HexusMenu(HexusPuzzles parent, ScoreStore statstore) {
        adapters = new Vector();
        activity = parent;
        stats = statstore;
    }

    /**
     * Shows the page for index stage; the whole view tree is built only while stageView is still
     * null.
     */
    public final void showStage(int stage, HexusPuzzles parent) {

        activity = parent;
        LinearLayout levelsParent = (LinearLayout) activity
                .findViewById(R.id.stage_holder);
        // The holder is emptied on every call because stageView is added back at the end, and
        // Android refuses to add a view that is still attached to a parent.
        levelsParent.removeAllViews();
        if (stageView == null) {
            stageView = new LevelGrid(activity);
            // Keeps adapters aligned with the pages about to be added, so index k always belongs
            // to stage k.
            adapters.clear();

            RelativeLayout relative = (RelativeLayout) activity
                    .findViewById(R.id.menuheader);

            // The header is rebuilt from scratch: stats button at the default top-left, the stage
            // label centred, and the share button added later only if allowed.
            relative.removeAllViews();
            statsButton = new Button(activity);
            statsButton.setOnClickListener(new RefreshClickListener(this));
            levelButton = new Button(activity);
            // The label text is pushed to the top right, with padding taken from screen-size
            // fractions so it scales with the display.
            levelButton.setGravity(Gravity.TOP | Gravity.RIGHT);
            levelButton.setTextColor(GREEN_TEXT);
            levelButton.setPadding(0, ScreenDimens.getInstance().getHeightSixtieth(), ScreenDimens.getInstance().getWidthTwentyFifth(), 0);
            levelButton.setOnClickListener(new LevelClickListener(this, stageView));
            levelButton.setSoundEffectsEnabled(false);
            shareButton = new Button(activity);
            shareButton.setOnClickListener(new ShareClickListener(this));

            RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The share button sits at the parent's right edge.
            shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            RelativeLayout.LayoutParams levelParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The stage label button is centred horizontally.
            levelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            statsButton.setBackgroundDrawable(new BitmapDrawable(ObbevelActivity
                    .decodeSampledBitmap(activity.getResources(),
                            R.drawable.b_stats,
                            ScreenDimens.getInstance().getFifthWidth(),
                            ScreenDimens.getInstance().getZeroMargin())));
            shareButton.setBackgroundDrawable(new BitmapDrawable(ObbevelActivity
                    .decodeSampledBitmap(activity.getResources(),
                            R.drawable.b_share,
                            ScreenDimens.getInstance().getFifthWidth(),
                            ScreenDimens.getInstance().getZeroMargin())));

            levelButton.setLayoutParams(levelParams);
            // The share button gets its layout rules now but is attached to the header only by the
            // check after this block.
            shareButton.setLayoutParams(shareParams);
            levelButton.setTypeface(activity.getFont());
            // statsButton has no layout rules, so RelativeLayout places it at the top left.
            relative.addView(statsButton);
            relative.addView(levelButton);
            // Prints the games-played count to standard error for diagnostics; it has no effect on
            // the layout.
            System.err.print("GameData.getInstance().getGamesPlayed()="
                    + ProgressStore.getInstance().getGamesPlayed());
            relative.setPadding(ScreenDimens.getInstance().getSmallSpacing(), ScreenDimens.getInstance().getTinySpacing(), ScreenDimens.getInstance().getSmallSpacing(), ScreenDimens.getInstance().getTinySpacing());

            RelativeLayout navLayout = (RelativeLayout) activity
                    .findViewById(R.id.navigation);
            // The navigation row is rebuilt too; the left arrow has no rules and stays at the
            // left, the right arrow is aligned to the right edge.
            navLayout.removeAllViews();

            leftButton = new Button(activity);
            leftButton.setOnClickListener(new PrevPageClickListener(this, stageView));
            rightButton = new Button(activity);
            rightButton.setOnClickListener(new NextPageClickListener(this, stageView));

            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightButton.setLayoutParams(rightParams);
            // Must run after both arrows and levelButton exist, since updateNavButtons sets the
            // images or text of all three.
            updateNavButtons(stageView);
            navLayout.addView(leftButton);
            navLayout.addView(rightButton);
            navLayout.setPadding(ScreenDimens.getInstance().getSmallSpacing(), ScreenDimens.getInstance().getSmallSpacing(), ScreenDimens.getInstance().getSmallSpacing(), ScreenDimens.getInstance().getTinySpacing());
            // One page per stage: k runs from 0 to Stage.stageCount - 1, and the adapter for stage
            // k lands at index k of adapters, matching the page order inside stageView.
            for (int k = 0; k < Stage.stageCount; k++) {

                LinearLayout linearlayout = new LinearLayout(activity);

                // NonTouchGridView never consumes touches, so gestures on a page pass up to
                // stageView.
                GridView gridview = new NonTouchGridView(this, activity);
                gridview.setPadding(ScreenDimens.getInstance().getSmallTileWidth(), ScreenDimens.getInstance().getTileWidthScaled(), ScreenDimens.getInstance().getSmallTileWidth(),
                        ScreenDimens.getInstance().getTileWidthScaled());
                // Five columns; with STRETCH_COLUMN_WIDTH the columns widen to fill the width left
                // after padding and spacing.
                gridview.setNumColumns(5);
                gridview.setHorizontalSpacing(ScreenDimens.getInstance().getSmallTileWidth());
                gridview.setVerticalSpacing(ScreenDimens.getInstance().getTileWidthScaled());
                // A transparent selector hides the default highlight when a cell is pressed.
                gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

                LevelGridAdapter gridstageAdapter = new LevelGridAdapter(this,
                        k);
                adapters.add(gridstageAdapter);
                gridview.setAdapter(gridstageAdapter);

                // Every cell on every page shares the same kind of listener, which starts a game
                // regardless of the cell.
                gridview.setOnItemClickListener(new StageItemClickListener(this));

                linearlayout.addView(gridview);
                linearlayout.setGravity(Gravity.TOP);
                stageView.addView(linearlayout);
            }

            // The page listener is attached only after all pages have been added.
            stageView.setPageListener(new PuzzleListener(this));

        } else {
            // On later calls the existing pages are kept and only their adapters refresh, so
            // progress changes show without rebuilding any views.
            for (LevelGridAdapter adapter : adapters) {
                adapter.refresh();
            }
        }
        // Runs on both paths: the share button is removed first so it is never added twice, then
        // re-added only after at least 5 games played and while sharing is not disabled; with 4
        // games it stays hidden.
        RelativeLayout relative = (RelativeLayout) activity
                .findViewById(R.id.menuheader);
        relative.removeView(shareButton);
        if (ProgressStore.getInstance().getGamesPlayed() >= 5 && !HexusPuzzles.shareDisabled) {
            relative.addView(shareButton);
        }

        // Every call moves to the requested page, also when the views were just built.
        stageView.setPageIndex(stage);

        // Added as a square: both width and height are the screen width, e.g. 720 by 720 on a 720
        // px wide screen.
        levelsParent.addView(stageView,
                ScreenDimens.getInstance().getScreenWidth(),
                ScreenDimens.getInstance().getScreenWidth());
    }

    /**
     * Builds a statistics dialog: a title, label and value pairs for unlocked levels, games played
     * and saved score, then an action button and a close button in one row.
     */
    protected final void showEndDialog() {
        final Dialog dialog = new Dialog(activity);

        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.endgame);
        LinearLayout linearlayout = (LinearLayout) dialog
                .findViewById(R.id.enddialog);
        linearlayout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView textview = new TextView(activity);
        textview.setText(activity.getResources().getString(R.string.statistics));
        textview.setGravity(Gravity.CENTER_HORIZONTAL);
        textview.setTypeface(activity.font);
        textview.setTextSize(22F);
        // These padding values are raw pixels and are not scaled for screen density.
        textview.setPadding(0, 10, 0, 6);
        linearlayout.addView(textview);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(createStatLabel(R.string.stat_levels));
        layout.addView(createStatValue(ProgressStore.getInstance().countUnlockedLevels(), GREEN_TEXT));
        layout.addView(createStatLabel(R.string.stat_tries));
        layout.addView(createStatValue(ProgressStore.getInstance().getGamesPlayed(), GREEN_TEXT));
        layout.addView(createStatLabel(R.string.stat_score));
        layout.addView(createStatValue(ProgressStore.getInstance().getSavedScore(), BLUE_TEXT));
        linearlayout.addView(layout);

        LinearLayout buttonRow = new LinearLayout(activity);
        buttonRow.setGravity(Gravity.CENTER);
        Button okButton = new Button(activity);

        // True when the submitted score equals the saved score, e.g. both 1200; the button then
        // offers global scores instead of a submit. After a failed or cancelled submit the
        // submitted score is -1, so this is false for any saved score other than -1.
        boolean isInHof = stats.getSubmittedScore() == ProgressStore.getInstance().getSavedScore();
        if (isInHof) {
            okButton.setText(activity.getResources().getString(R.string.menu_global_scores));
        } else {
            okButton.setText(activity.getResources().getString(R.string.submit_high_score));
        }
        okButton.setTypeface(activity.font);
        // Both buttons get the same clamped size from ScreenDimens, half wide by a sixth high in
        // its terms.
        buttonRow.addView(okButton, ScreenDimens.getInstance()
                .getClampedWidthHalf(), ScreenDimens.getInstance()
                .getClampedWidthSixth());

        okButton.setOnClickListener(new DialogOkListener(this, dialog,
                isInHof));
        Button closeView = new Button(activity);
        closeView.setTypeface(activity.font);
        closeView.setText(activity.getResources().getString(R.string.dialog_close));
        buttonRow.addView(closeView, ScreenDimens.getInstance()
                .getClampedWidthHalf(), ScreenDimens.getInstance()
                .getClampedWidthSixth());

        closeView.setOnClickListener(new DismissClickListener(this, dialog));

        linearlayout.addView(buttonRow);
        buttonRow.setPadding(0, 10, 0, 15);
        // Unlike the submit prompt, this dialog closes on back or on a touch outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // Lets the page listeners refresh the navigation buttons.
    static void refreshNavButtons(HexusMenu menu, LevelGrid grid) {
        menu.updateNavButtons(grid);
    }

    /**
     * Redraws both arrows and the stage label for the grid's current page; each call decodes fresh
     * bitmaps.
     */
    private void updateNavButtons(LevelGrid grid) {
        // On the first page the left arrow is desaturated to show there is no earlier page. Sizes
        // are width/5 by width/5/4*3: on a 730 px screen 146 wide, and 146/4 = 36 times 3 gives
        // 108 high, since integer division runs before the multiply.
        if (grid.getPageIndex() == 0) {
            leftButton.setBackgroundDrawable(new BitmapDrawable(desaturate(ObbevelActivity
                    .decodeSampledBitmap(activity.getResources(),
                            R.drawable.b_left,
                            activity.getDisplayMetrics().widthPixels
                                    / 5,
                            activity.getDisplayMetrics().widthPixels
                                    / 5
                                    / 4
                                    * 3))));
        } else {
            leftButton
                    .setBackgroundDrawable(new BitmapDrawable(ObbevelActivity
                            .decodeSampledBitmap(activity.getResources(),
                                    R.drawable.b_left, activity.getDisplayMetrics().widthPixels / 5,
                                    activity.getDisplayMetrics().widthPixels / 5 / 4
                                            * 3)));
        }
        // Likewise the right arrow turns grey on the last page, index Stage.stageCount - 1.
        if (grid.getPageIndex() == Stage.stageCount - 1) {
            rightButton.setBackgroundDrawable(new BitmapDrawable(desaturate(ObbevelActivity
                    .decodeSampledBitmap(activity.getResources(),
                            R.drawable.b_right,
                            activity.getDisplayMetrics().widthPixels
                                    / 5,
                            activity.getDisplayMetrics().widthPixels
                                    / 5
                                    / 4
                                    * 3))));
        } else {
            rightButton.setBackgroundDrawable(new BitmapDrawable(ObbevelActivity
                    .decodeSampledBitmap(activity.getResources(),
                            R.drawable.b_right,
                            activity.getDisplayMetrics().widthPixels / 5,
                            activity.getDisplayMetrics().widthPixels / 5 / 4 * 3
                                    )));
        }

        levelButton.setText(Stage.fromIndex(grid.getPageIndex()).getLabel());
        // Page indexes from Stage.levelsPerStage upward show the label only when infinity mode is
        // enabled, then with a grey, desaturated background; otherwise it is hidden and its
        // background is left as it was.
        if (grid.getPageIndex() >= Stage.levelsPerStage) {

            levelButton
                    .setVisibility(!ObbevelActivity.infinityEnabled ? View.INVISIBLE : View.VISIBLE);
            if (ObbevelActivity.infinityEnabled) {
                // Each branch hands the old background to recycleDrawable before a freshly decoded
                // bitmap replaces it.
                ObbevelActivity.recycleDrawable(levelButton.getBackground());
                levelButton.setBackgroundDrawable(new BitmapDrawable(desaturate(ObbevelActivity
                        .decodeSampledBitmap(activity.getResources(),
                                R.drawable.b_infinity,
                                ScreenDimens.getInstance().getFifthWidth(),
                                ScreenDimens.getInstance().getZeroMargin()))));
                levelButton.setTextColor(GREY_TEXT);
            }
        } else {
            levelButton.setVisibility(View.VISIBLE);
            // Lower pages always show the label: grey and desaturated when isNextStageUnlocked is
            // false for this page, green and in full colour when it is true.
            if (!ProgressStore.getInstance().isNextStageUnlocked(
                    grid.getPageIndex())) {
                ObbevelActivity.recycleDrawable(levelButton.getBackground());
                levelButton.setBackgroundDrawable(new BitmapDrawable(desaturate(ObbevelActivity
                        .decodeSampledBitmap(activity.getResources(),
                                R.drawable.b_infinity,
                                ScreenDimens.getInstance().getFifthWidth(),
                                ScreenDimens.getInstance().getZeroMargin()))));
                levelButton.setTextColor(GREY_TEXT);
            } else {
                ObbevelActivity.recycleDrawable(levelButton.getBackground());
                levelButton.setBackgroundDrawable(new BitmapDrawable(ObbevelActivity
                        .decodeSampledBitmap(activity.getResources(),
                                R.drawable.b_infinity,
                                ScreenDimens.getInstance().getFifthWidth(),
                                ScreenDimens.getInstance().getZeroMargin())));
                levelButton.setTextColor(GREEN_TEXT);
            }
        }
    }

    /**
     * Returns a new ARGB_8888 copy of r at the same size, drawn through a colour filter; r itself
     * is neither changed nor recycled here.
     */
    public static Bitmap desaturate(Bitmap r) {
        int h = r.getHeight();
        Bitmap newb = Bitmap.createBitmap(r.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newb);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns each pixel into its grey luminance value while keeping its alpha.
        cm.setSaturation(0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(r, 0f, 0f, paint);
        return newb;
    }

    /**
     * Builds a full-screen translucent name prompt on the host's activity rather than
     * menu.activity, pre-filled with the stored player name; OK, Enter and Cancel each get a
     * listener carrying score, name and extra.
     */
    static void showSubmitDialog(HexusMenu menu, int score, String name, String extra) {
        GameHost host = GameRegistry.getInstance().getHost();
        Dialog dialog = new Dialog(host.getActivity(), android.R.style.Theme_Translucent);
        DisplayMetrics metrics = new DisplayMetrics();
        host.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // requestWindowFeature runs before setContentView, as Android requires.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.submit_score);
        float scale;
        // Screens wider than 480 px scale text by 1.6: the title goes from 25 to 40, the name
        // label from 18 to 28.8, and the buttons from 14 to 22.4.
        if (metrics.widthPixels > 480) {
            scale = 1.6F;
        } else {
            scale = 1.0F;
        }
        TextView title = (TextView) dialog.findViewById(R.id.submit_score_title);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(25.0F * scale);
        TextView nameLabel = (TextView) dialog.findViewById(R.id.submit_score_name);
        nameLabel.setTextColor(Color.parseColor("#ffcc99"));
        nameLabel.setTextSize(18.0F * scale);
        EditText text = (EditText) dialog.findViewById(R.id.submit_score_edit);
        text.setText(menu.stats.getPlayerName());
        // Single-line mode keeps Enter from inserting a newline, so SubmitKeyListener can treat it
        // as submit.
        text.setSingleLine(true);
        text.setOnKeyListener(new SubmitKeyListener(menu, dialog, text, score, name, extra));
        Button okButton = (Button) dialog.findViewById(R.id.submit_score_ok);
        okButton.setTextSize(14.0F * scale);
        okButton.setOnClickListener(new SubmitClickListener(menu, dialog, text, score, name, extra));
        Button cancelButton = (Button) dialog.findViewById(R.id.submit_score_cancel);
        cancelButton.setTextSize(14.0F * scale);
        cancelButton.setOnClickListener(new CancelClickListener(menu, dialog, host));
        // One params object is shared by both buttons, so they always get identical margins,
        // weight and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every margin is width/50, e.g. 10 px on a 500 px wide screen.
        params.leftMargin = metrics.widthPixels / 50;
        params.rightMargin = metrics.widthPixels / 50;
        params.bottomMargin = metrics.widthPixels / 50;
        params.topMargin = metrics.widthPixels / 50;
        // Weight is width/3, 240 on a 720 px screen, and equal on both buttons; height is
        // height/14, 91 px on a 1280 px tall screen.
        params.weight = metrics.widthPixels / 3;
        params.height = metrics.heightPixels / 14;
        params.gravity = Gravity.CENTER_VERTICAL;
        okButton.setLayoutParams(params);
        cancelButton.setLayoutParams(params);
        // Back does not close this prompt; it closes through its OK, Enter or Cancel handlers.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Centred label from a string resource in the activity font at size 16, placed above its
     * value.
     */
    private View createStatLabel(int strId) {
        TextView view = new TextView(activity);
        view.setText(activity.getResources().getString(strId));
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTypeface(activity.font);
        view.setTextSize(16F);
        return view;
    }

    /**
     * Shows value as decimal text, centred, at size 20 in the given colour; e.g. 37 becomes "37".
     */
    private View createStatValue(int value, int color) {
        TextView valueView = new TextView(activity);
        valueView.setText("" + value);
        valueView.setGravity(Gravity.CENTER_HORIZONTAL);
        valueView.setTypeface(activity.font);
        valueView.setTextSize(20F);
        valueView.setTextColor(color);
        return valueView;
    }
}
