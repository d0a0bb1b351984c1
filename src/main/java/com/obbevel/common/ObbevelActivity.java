/*
 * Base activity for the game screens. onCreate sets up a full-screen window, the font, the display
 * metrics and the system UI flags. The options menu has two pages that the menu and back keys
 * open, and its choices start a new game or open settings, scores, help, quit or purchase. Ads
 * come from a Chartboost interstitial, tried first, and a lazily created Google Mobile Ads
 * interstitial, while showFullscreenAd adds an image dialog paced by the count of games played.
 * The bitmap helpers downsample resources and retry after garbage collection, halving the size as
 * a last resort, and both finish and onDestroy release sound, music, views and ads before killing
 * the process.
 */
package com.obbevel.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.obbevel.common.about.AboutHelper;
import com.obbevel.common.activity.GameRegistry;
import com.obbevel.common.activity.base.ScoresTotalTab;
import com.obbevel.common.activity.base.Settings;
import com.obbevel.common.activity.base.SettingsTab;
import com.obbevel.common.display.DisplayHelper;
import com.obbevel.common.feedback.FeedbackPlayer;
import com.obbevel.common.helpers.AdHelper;
import com.obbevel.common.helpers.HighScoresTab;
import com.obbevel.common.menu.OptionsMenuHelper;
import com.obbevel.common.sound.MusicPlayer;
import com.obbevel.common.sound.SoundPlayer;
import com.obbevel.common.stats.ExitTracker;
import com.obbevel.common.stats.ResumeTracker;
import com.obbevel.common.tracking.ObbevelTrackActivity;
import com.obbevel.common.tracking.Tracker;
import com.obbevel.hexus.puzzles.R;

import java.lang.reflect.Constructor;

public abstract class ObbevelActivity extends ObbevelTrackActivity implements
		ScoresHost {
	public static boolean debugMode = false;

	private int sdkVersion;

	static Class viewClass = null;

	/* Class and constructor lists for XML callbacks */
	static final Class[] viewConstructorParams = new Class[] { Context.class, AttributeSet.class };

	static Constructor viewConstructor = null;

	public Typeface font;

	/**
	 * Set true at the end of onResume and false in onPause.
	 */
	boolean resumed;

	protected DisplayMetrics displayMetrics = null;
	/**
	 * Set true once onCreate completes; checkInterstitial consumes it once, so the first eligible
	 * ad check after creation is skipped.
	 */
	protected boolean initialized = false;


	protected int pendingDialogCount = 0;
	protected int pendingDialogStyle = 0;

	Handler uiHandler = new Handler();
	final int settingsRequestCode = 3;

	final int shareRequestCode = 1;
	com.google.android.gms.ads.InterstitialAd interstitialAd = null;
	SparseArray resourceCache = new SparseArray();
	SparseArray bitmapCache = new SparseArray();
	protected HighScoresTab highScoresTab;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Loads the AsyncTask class up front; any failure is swallowed so creation continues.
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable e) {

		}

		Window window = getWindow();
		// requestFeature has to run before super.onCreate and before any content is set, because
		// the platform rejects it once content has been added.
		window.requestFeature(Window.FEATURE_NO_TITLE);

		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		Chartboost.onCreate(this);

		/* keep screen on */
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		IntentFilter userPresentFilter = new IntentFilter(
				Intent.ACTION_USER_PRESENT);
		BroadcastReceiver userPresentReceiver = new UserPresentReceiver(this);
		registerReceiver(userPresentReceiver, userPresentFilter);

		// If the font asset cannot be loaded, the default typeface of a plain TextView is used, so
		// font is not left null.
		try {
			font = Typeface.createFromAsset(getAssets(),
					"data/fonts/europe_bold.ttf");
		} catch (Exception ex) {
			font = new TextView(this).getTypeface();
		}

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		DisplayHelper.getInstance().init(this);

		initialized = true;
		sdkVersion = Build.VERSION.SDK_INT;
		// On KitKat and later the same system UI flags are applied here and again in
		// onWindowFocusChanged whenever focus returns, and a listener reacts to visibility
		// changes.
		if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(5894);
			final View decorView = getWindow().getDecorView();
			decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(
					this, decorView));
		}
	}

	public final Typeface getFont() {
		return font;
	}

	@SuppressLint("NewApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(5894);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is handled like menu: both open the options menu, and only if opening throws does
		// the key fall through to default handling, so back never finishes the activity directly.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_BACK:
			try {
				openOptionsMenu();
				ret = true;
			} catch (Exception ex) {
				ret = super.onKeyDown(keyCode, event);
			}

			break;
		default:
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void openOptionsMenu() {
		Configuration config = getResources().getConfiguration();
		// When the screen size class is above LARGE, the shared configuration briefly reports
		// LARGE so the panel opens the way it does on large screens, and the real value is
		// restored right after.
		if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {
			int originalScreenLayout = config.screenLayout;
			config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
			super.openOptionsMenu();
			config.screenLayout = originalScreenLayout;
		} else {
			super.openOptionsMenu();
		}
	}

	public final void checkInterstitial() {
		// The first call with a zero or negative game count only bumps the counter, so no ad
		// follows the very first game.
		if (gamePrefs.getGameCount() <= 0) {
			gamePrefs.incrementGameCount();
			return;
		}
		if (initialized) {
			initialized = false;
			return;
		}
		// Ads stop here for the no-ads build or when AdHelper suppresses them.
		if (noAdsVersion || AdHelper.isAdSuppressed(gamePrefs)) {
			return;
		}

		// Chartboost
		boolean chartboostDone = Chartboost.hasInterstitial("Default");
		// Cached Chartboost ads are shown at once; otherwise one is requested for next time and
		// the other interstitial is used if ready.
		if (!chartboostDone) {
			Chartboost.cacheInterstitial("Default");
		}

		if (chartboostDone) {
			Chartboost.showInterstitial("Default");
			return;
		} else {
			// isInterstitialReady creates and loads the ad on its first call and returns false
			// then, so the first game that reaches this point never shows it.
			if (isInterstitialReady()) {
				if (adManager != null) {
					// The ad is shown after a 1000 ms delay on the UI handler instead of at once.
					uiHandler.postDelayed(new ShowInterstitialRunnable(this), 1000);
					return;
				}
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		setupLayoutFactory();

		boolean purchaseActive = (this.getPurchaseHelper() != null);
		OptionsMenuHelper.setup(menu, purchaseActive);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;

		// The item ids match those added in onPrepareOptionsMenu.
		switch (item.getItemId()) {
		case 300:
			Tracker.getInstance().trackEvent("NewGame");
			this.startNewGame();
			ret = true;
			break;
		case 303:
			Tracker.getInstance().trackEvent("Settings");
			// Screens 320 px tall or shorter get the tabbed settings activity instead.
			if (this.displayMetrics.heightPixels <= 320) {
				startActivityForResult(new Intent(this.getBaseContext(),
						SettingsTab.class), this.settingsRequestCode);
			} else {
				startActivityForResult(new Intent(this.getBaseContext(),
						Settings.class), this.settingsRequestCode);
			}

			ret = true;
			break;
		// 401 and 402 switch pages: the flag picks which group onPrepareOptionsMenu builds, and
		// after 300 ms the menu reopens; onOptionsMenuClosed has already invalidated it, so the
		// other page is shown.
		case 401:
			closeOptionsMenu();
			gameMenuVisible = false;
			new Handler().postDelayed(new ReopenMenuRunnable(this), 300);
			ret = true;
			break;
		case 402:
			closeOptionsMenu();
			gameMenuVisible = true;
			new Handler().postDelayed(new ReopenMenuRunnable(this), 300);
			ret = true;
			break;

		case 304:
			Tracker.getInstance().trackEvent("Help");
			showDialog(200);
			ret = true;
			break;

		case 305:
			Tracker.getInstance().trackEvent("About");
			AboutHelper.show(this);
			ret = true;
			break;

		case 306:
			Tracker.getInstance().trackEvent("MoreGames");
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://moregames.example/adforwarder.php?target=more")));
			ret = true;
			break;

		case 308:
			this.buyNoAds();
			Tracker.getInstance().trackEvent("NoAds");
			ret = true;
			break;

		case 301:
			Tracker.getInstance().trackEvent("Highscores");
			highScoresTab.show();
			ret = true;
			break;

		case 302:
			Tracker.getInstance().trackEvent("GlobalScores");
			showScores("classic", false);
			ret = true;
			break;

		case 307:
			Tracker.getInstance().trackEvent("Quit");
			// The custom quit dialog appears only when the ad manager enables it; otherwise music
			// and feedback stop and the activity finishes, which ends the process.
			if (adManager != null && adManager.isQuitDialogEnabled()) {
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(Layouts.quitDialog);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				LinearLayout layout = (LinearLayout) dialog
						.findViewById(Ids.quitDialogLayout);
				layout.setGravity(Gravity.CENTER);

				LinearLayout buttonLayout = new LinearLayout(this);
				buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				ImageView quit = new ImageView(this);
				quit.setImageDrawable(getDrawableSafe(Drawables.quitButton));
				quit.setOnClickListener(new QuitClickListener(this, dialog));
				ImageView moreGames = new ImageView(this);
				moreGames.setImageDrawable(getDrawableSafe(Drawables.moreGamesButton));
				moreGames.setOnClickListener(new MoreGamesClickListener(this, dialog));

				buttonLayout.addView(quit);
				buttonLayout.addView(moreGames);
				if (adManager != null && adManager.getQuitBanner() != null) {
					layout.setBackgroundDrawable(getDrawableSafe(Drawables.quitDialogBackground));

					float scale = this.getResources().getDisplayMetrics().density;
					layout.addView(buttonLayout);

					// A view can have only one parent, so the shared quit banner is detached from
					// any earlier dialog before it is added again.
					if (adManager.getQuitBanner().getParent() != null) {
						((ViewGroup) adManager.getQuitBanner().getParent())
								.removeAllViews();
					}
					LinearLayout bannerLayout = new LinearLayout(this);
					bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					// Sizes are dp turned into pixels and rounded: at density 1.5, 220 dp gives
					// 330.5, which becomes 330 px.
					bannerLayout.addView(adManager.getQuitBanner(),
							(int) (220 * scale + 0.5f),
							(int) (258 * scale + 0.5f));
					layout.addView(bannerLayout);
				} else {
					layout.addView(buttonLayout);
				}

				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			} else {
				FeedbackPlayer.getInstance().stop();
				MusicPlayer.stop();
				finish();
			}
			ret = true;
			break;
		default:
			break;

		}

		return ret;

	}

	/**
	 * Android does not open a closed options panel again until its menu is invalidated, so each
	 * close has the next open rebuild the menu.
	 */
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);
		invalidateOptionsMenu();
	}

	/**
	 * True shows the game page (group 0), false the other page (group 1).
	 */
	public boolean gameMenuVisible = true;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 0 finishes on cancel and starts a new game otherwise; code 2 comes from showScores
		// with showForResult; every other code, including settingsRequestCode, is ignored.
		switch (requestCode) {
		case 0:
			switch (resultCode) {
			case Activity.RESULT_CANCELED:
				finish();
				break;
			default:
				startNewGame();
				break;
			}
			break;
		case 2:
			this.startNewGame();
			AdHelper.onScoresShown(gamePrefs);
			break;
		default:
			break;
		}
	}

	protected final void scaleImageToScreen(ImageView imageView) {
		// The drawable must be a BitmapDrawable or the cast throws; the image is stretched to the
		// full screen size without keeping its aspect ratio.
		Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable())
				.getBitmap();
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
				displayMetrics.widthPixels,
				displayMetrics.heightPixels,
				true);
		imageView.setImageBitmap(scaledBitmap);
	}

	protected abstract int getContentLayout();

	@Override
	protected void onResume() {
		super.onResume();
		ResumeTracker resumeTracker = new ResumeTracker(gamePrefs, this);
		resumeTracker.track();
		if (adManager != null) {
			adManager.onResume();
		}

		KeyguardManager myKM = (KeyguardManager) this
				.getSystemService(Context.KEYGUARD_SERVICE);
		// Music and sound start only when the keyguard is not restricting input.
		boolean locked = myKM.inKeyguardRestrictedInputMode();
		System.err.println("locked=" + locked);
		if (!locked) {
			System.err.println("onResume resume");

			MusicPlayer.getInstance().play(this, R.raw.music);
			SoundPlayer.getInstance().load(this);
		}

		resumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicPlayer.pause();
		resumed = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cleanupAndExit();
	}

	@Override
	public void finish() {
		// The exit is tracked before cleanup, because cleanupAndExit kills the process and nothing
		// after it runs.
		ExitTracker exitTracker = new ExitTracker(gamePrefs, this);
		exitTracker.track();
		super.finish();
		cleanupAndExit();
	}

	/**
	 * Reached from both finish and onDestroy; errors during release are swallowed, and the finally
	 * block kills the process either way.
	 */
	private void cleanupAndExit() {
		try {
			recycleViewTree(getWindow().getDecorView());

			SoundPlayer.getInstance().release();

			MusicPlayer.release();
			if (adManager != null) {
				adManager.destroy();
			}
		} catch (Exception ex) {
		} finally {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Walks the tree depth-first, clearing background callbacks, then empties each ViewGroup;
	 * AdapterView is skipped because its removeAllViews throws.
	 */
	public static void recycleViewTree(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				recycleViewTree(((ViewGroup) view).getChildAt(i));
			}
			if (!(view instanceof AdapterView)) {
				((ViewGroup) view).removeAllViews();
			}
		}
	}

	public static void recycleDrawable(Drawable drawable) {
		if (drawable != null) {
			drawable.setCallback(null);
			if (drawable instanceof BitmapDrawable) {
				// A bitmap is recycled only if present and not already recycled, so calling twice
				// is harmless.
				if (((BitmapDrawable) drawable).getBitmap() != null
						&& !((BitmapDrawable) drawable)
								.getBitmap().isRecycled()) {
					((BitmapDrawable) drawable).getBitmap()
							.recycle();
				}
			}
		}
	}

	/**
	 * Two attempts at the requested size with a GC between, then a third at half width and height;
	 * if that fails too, the error propagates.
	 */
	public static Bitmap decodeSampledBitmap(final Resources res,
			final int resId, int reqWidth, int reqHeight) {
		Bitmap result = null;
		try {
			result = decodeBitmapSampled(res, resId, reqWidth, reqHeight);
		} catch (Throwable e) {
			System.gc();
			try {
				result = decodeBitmapSampled(res, resId, reqWidth,
						reqHeight);
			} catch (Throwable e1) {
				System.gc();
				result = decodeBitmapSampled(res, resId,
						reqWidth / 2, reqHeight / 2);

			}
		}
		return result;
	}

	private static Bitmap decodeBitmapSampled(final Resources res,
			final int resId, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check
		// dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This first pass only fills outWidth and outHeight and returns no bitmap.
		BitmapFactory.decodeResource(res, resId, options);

		// Calculate inSampleSize
		int inSampleSize = 1;
		final int height = options.outHeight;
		final int width = options.outWidth;

		// The factor comes from the shorter side: a 1024x768 image asked for at 480x320 is wider
		// than tall, so it uses round(768/320) = round(2.4) = 2; images within the bounds keep 1.
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height
						/ (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width
						/ (float) reqWidth);
			}
		}

		// Decode bitmap with inSampleSize set
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	// Shows the full-screen ad image every few games, or an interstitial
	// when there is no ad image
	static void showFullscreenAd(ObbevelActivity activity, double frequencyFactor) {
		if (activity.gamePrefs != null && activity.adManager != null
				&& activity.displayMetrics != null) {
			if (activity.adManager.getFullscreenAdImage() != null) {
				activity.gamePrefs.incrementGameCount();
				// interval = (int)(adFrequency × factor) × adInterval + adInterval; frequency 2,
				// factor 0.5 and interval 3 give 1 × 3 + 3 = 6, so the ad shows when the count,
				// bumped just above, reaches 6, 12, and so on.
				int interval = (int) (activity.gamePrefs.getAdFrequency() * frequencyFactor)
						* activity.adManager.getAdInterval()
						+ activity.adManager.getAdInterval();
				if (activity.gamePrefs.getGameCount() % interval == 0) {
					activity.gamePrefs.markAdShown();
					final Dialog dialog = new Dialog(activity);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(Layouts.adDialog);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

					RelativeLayout layout = (RelativeLayout) dialog
							.findViewById(Ids.adDialogLayout);
					layout.setOnClickListener(new AdClickListener(activity, dialog));
					layout.setSoundEffectsEnabled(false);

					LinearLayout closeLayout = new LinearLayout(activity);
					ImageView close = new ImageView(activity);
					close.setImageDrawable(activity.getDrawableSafe(Drawables.adCloseButton));
					close.setOnClickListener(new AdCloseListener(activity, dialog));
					closeLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
					closeLayout.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
					closeLayout.addView(close);

					ImageView adImage = activity.adManager.getFullscreenAdImage();
					// aspect is height over width, and the image is later sized to the full
					// screen.
					double aspect = (double) adImage.getDrawable().getIntrinsicHeight()
							/ adImage.getDrawable().getIntrinsicWidth();
					// space above the image when it is scaled to the screen width
					int topOffset = (int) (activity.displayMetrics.heightPixels > activity.displayMetrics.widthPixels * aspect
							? (activity.displayMetrics.heightPixels - activity.displayMetrics.widthPixels * aspect) / 2.0
							: 0.0);
					// Example: a 480x800 screen and an image with aspect 1.25 give (800 − 600) / 2
					// = 100, and after the 20 px cut the close button sits 80 px down.
					if (topOffset > 20) {
						topOffset -= 20;
					}
					close.setPadding(0,
							activity.displayMetrics.widthPixels == 800
									? topOffset + (topOffset > 300 ? 70 : 134)
									: topOffset, 0, 0);
					if (adImage.getParent() != null) {
						((ViewGroup) adImage.getParent()).removeAllViews();
					}
					layout.addView(adImage, activity.displayMetrics.widthPixels,
							activity.displayMetrics.heightPixels);
					layout.addView(closeLayout);
					dialog.show();
				}
			} else if (activity.adManager.isInterstitialEnabled()) {
				if (!activity.isInterstitialReady()) {
					activity.loadInterstitialAd();
				} else {
					activity.gamePrefs.markAdShown();
					activity.interstitialAd.show();
				}
			}
		}
	}

	private boolean isInterstitialReady() {
		if (!noAdsVersion && adManager != null) {
			// The first call creates the ad, loads it and returns false; the listener set here
			// after loadInterstitialAd replaces the one that method sets.
			if (interstitialAd == null) {
				interstitialAd = new com.google.android.gms.ads.InterstitialAd(
						this);
				final String interstitialAdId = adManager.getInterstitialUnitId();
				interstitialAd.setAdUnitId(interstitialAdId);
				loadInterstitialAd();

				interstitialAd
						.setAdListener(new InterstitialListener(this));

			} else {
				// Later calls report ready only when an ad is loaded and the player is not
				// ad-free.
				if (interstitialAd.isLoaded()
						&& !gamePrefs.isAdFree()) {
					return true;
				}

			}
		}
		return false;
	}

	private void loadInterstitialAd() {
		// A new load request is made only when the interstitial exists (the no-ads version has
		// none) and no ad is already loaded.
		if (interstitialAd != null && !interstitialAd.isLoaded()) {
			interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

			interstitialAd.setAdListener(new InterstitialLoadListener(this));

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	public final BitmapDrawable getScaledDrawable(final int resourceId, int width,
			int height) {
		BitmapDrawable ds = null;
		// decodeSampledBitmap retries on its own, so an outer retry runs its whole sequence again;
		// the last attempt requests half the size.
		try {
			ds = new BitmapDrawable(
					decodeSampledBitmap(getResources(),
							resourceId, width,
							height));
		} catch (Throwable th) {
			System.gc();
			try {
				ds = new BitmapDrawable(decodeSampledBitmap(
						getResources(), resourceId, width,
						height));
			} catch (Throwable th2) {
				System.gc();
				ds = new BitmapDrawable(decodeSampledBitmap(
						getResources(), resourceId,
						width / 2, height / 2));

			}
		}
		return ds;
	}

	private Drawable getDrawableSafe(int resourceId) {
		Drawable ds = null;
		// All three attempts load the same resource at the same size, with a GC before each retry;
		// a third failure propagates.
		try {
			ds = getResources().getDrawable(resourceId);
		} catch (Throwable th) {
			System.gc();
			try {
				ds = getResources().getDrawable(resourceId);
			} catch (Throwable th2) {
				System.gc();
				ds = getResources().getDrawable(resourceId);

			}
		}
		return ds;
	}


	public final Bitmap getScaledBitmap(final int resourceId, int width,
			int height) {
		Bitmap bmp = null;
		try {
			bmp = createScaledBitmap(resourceId, width, height);
		} catch (Exception ex) {
			System.gc();
			bmp = createScaledBitmap(resourceId, width, height);
		} catch (OutOfMemoryError e) {
			System.gc();
			try {
				bmp = createScaledBitmap(resourceId, width, height);
			} catch (OutOfMemoryError e2) {
				System.gc();
				bmp = createScaledBitmap(resourceId, width / 2, height / 2);
			}

		}
		return bmp;
	}

	private Bitmap createScaledBitmap(final int resourceId, int width,
			int height) {
		Bitmap bmp;
		bmp = ((BitmapDrawable) getResources().getDrawable(
				resourceId)).getBitmap();
		bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
		return bmp;
	}

	@SuppressLint("NewApi")
	public final BitmapDrawable getCachedDrawable(final int resourceId, int width,
			int height) {
		// The cache is keyed by resource id only, so later calls with other sizes get the drawable
		// cached first.
		if (bitmapCache.get(resourceId) == null) {
			try {
				Bitmap bitmap = decodeSampledBitmap(
						getResources(), resourceId, width, height);
				// The density is set on both bitmaps except when the release string starts with
				// "3".
				if (!Build.VERSION.RELEASE.startsWith("3")) {
					bitmap.setDensity(displayMetrics.densityDpi);
				}

				bitmap = Bitmap.createScaledBitmap(
						new BitmapDrawable(bitmap).getBitmap(),
						width, height, true);
				if (!Build.VERSION.RELEASE.startsWith("3")) {
					bitmap.setDensity(displayMetrics.densityDpi);
				}
				BitmapDrawable bd = new BitmapDrawable(bitmap);
				bitmapCache.put(resourceId, bd);
			} catch (OutOfMemoryError exception) {
				System.gc();
				bitmapCache.put(resourceId, getScaledDrawable(
						resourceId, width, height));

			}
		}
		return (BitmapDrawable) bitmapCache.get(resourceId);
	}

	@Override
	public void showScores(final String gameName, boolean showForResult) {
		// The game type passed in goes to prefs, but the extra carries the registry's game name;
		// request code 2 makes onActivityResult start a new game when the scores screen returns.
		gamePrefs.setGameType(gameName);
		Intent intent = new Intent(this.getBaseContext(),
				ScoresTotalTab.class);
		Bundle bundle = new Bundle();
		bundle.putString("gameName", GameRegistry.getInstance().getGameName());
		intent.putExtras(bundle);
		if (showForResult) {
			this.startActivityForResult(intent, 2);
		} else {
			this.startActivity(intent);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Both groups are removed first, so preparing again never duplicates items.
		menu.removeGroup(0);
		menu.removeGroup(1);
		if (gameMenuVisible) {
			menu.add(0, 300, 0, Strings.newGame).setIcon(
					Drawables.menuNewGame);

			int index = 1;

			// No Ads shows only in the ad build with a purchase helper and an available purchase;
			// order indices shift by one when it appears.
			if (!noAdsVersion && getPurchaseHelper() != null && isPurchaseAvailable()) {
				menu.add(0, 308, index, Strings.noAds)
						.setIcon(Drawables.menuNoAds);
				index++;
			}
			menu.add(0, 304, index, Strings.help)
					.setIcon(Drawables.menuHelp);
			index++;
			menu.add(0, 302, index,
					Strings.globalScores).setIcon(Drawables.menuGlobalScores);
			index++;
			menu.add(0, 307, index, Strings.quit).setIcon(
					Drawables.menuQuit);
			index++;
			menu.add(0, 401, index, Strings.switchMenu).setIcon(
					Drawables.menuSwitch);
		} else {
			menu.add(1, 305, 0, Strings.about).setIcon(
					Drawables.menuAbout);
			menu.add(1, 306, 1, Strings.moreGames)
			.setIcon(Drawables.menuMoreGames);
			menu.add(1, 301, 2, Strings.highscores)
			.setIcon(Drawables.menuHighscores);
			menu.add(1, 303, 3, Strings.settings)
			.setIcon(Drawables.menuSettings);
			menu.add(1, 402, 4, Strings.switchMenu)
			.setIcon(Drawables.menuSwitch);
		}

		return true;
	}

	protected final void setupLayoutFactory() {
		// The menu is created again after each close (see onOptionsMenuClosed); an inflater takes
		// one factory only.
		if (getLayoutInflater().getFactory() == null) {
			getLayoutInflater().setFactory(new MenuLayoutFactory(this));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// In the ad build, a Chartboost interstitial starts caching on every start, so
		// checkInterstitial may find one ready.
		if (!noAdsVersion) {
			Chartboost.cacheInterstitial("Default");
		}
	}
}
