package com.obbevel.hexus.puzzles.levels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pages laid out side by side, one screen width each, shown one at a time. A swipe or
 * setPageIndex moves to another page and tells the callback when the move has finished; a touch
 * that does not swipe taps the level last selected by a cell.
 */
public final class LevelGrid extends ViewGroup {
	private int pageIndex = 0;
	private int selectedLevel = -1;
	private float downX;
	private int downScroll;
	private boolean swiping;
	private final int touchSlop;
	private MoveCallback pageListener;

	public LevelGrid(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public final void setPageListener(MoveCallback listener) {
		pageListener = listener;
	}

	public final int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Scrolls to the page, bounded to the pages there are, then calls onFinished.
	 */
	public final void setPageIndex(int page) {
		// With 3 pages, page 5 becomes 2 and -1 becomes 0; with no pages, max still yields 0.
		pageIndex = Math.max(0, Math.min(page, getChildCount() - 1));
		if (getWidth() == 0) {
			// Not laid out yet: onLayout scrolls to the page; a scroll to 0 would undo that.
			if (pageListener != null) {
				pageListener.onFinished();
			}
			return;
		}
		// Starts from the current scroll, so a partly dragged page glides on; at width 1080, page
		// 2 ends at 2160.
		ObjectAnimator scroll = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), pageIndex * getWidth());
		scroll.setDuration(250);
		scroll.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// This also runs if the animation is cancelled, so the owner is told either way.
				if (pageListener != null) {
					pageListener.onFinished();
				}
			}
		});
		scroll.start();
	}

	/**
	 * Called by a level cell on touch-down; the level is tapped if the touch ends without a swipe.
	 */
	public final void selectLevel(int level) {
		selectedLevel = level;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Re-applies the page offset after any size change, so the same page stays in view.
		scrollTo(pageIndex * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downScroll = getScrollX();
			swiping = false;
			// Intercept sees the down before any cell does, so this reset cannot erase the
			// selectLevel call that follows.
			selectedLevel = -1;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(event.getX() - downX) > touchSlop) {
			swiping = true;
		}
		// Once this is true, the cells get a cancel and the rest of the gesture comes to
		// onTouchEvent.
		return swiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Positive when the finger moves left, which scrolls toward higher pages.
		float dx = downX - event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(dx) > touchSlop) {
				swiping = true;
			}
			if (swiping) {
				scrollTo(downScroll + (int) dx, 0);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (swiping) {
				// A swipe of a quarter page or more turns the page; a shorter one springs back.
				int step = Math.abs(dx) >= getWidth() / 4 ? (int) Math.signum(dx) : 0;
				setPageIndex(pageIndex + step);
			} else if (selectedLevel > 0 && pageListener != null) {
				// Levels start at 1, so the cleared value -1 never reaches the callback.
				pageListener.onTileTapped(selectedLevel);
			}
			selectedLevel = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			setPageIndex(pageIndex);
			break;
		default:
			break;
		}
		return true;
	}
}
