package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarManager;

/**
 * Handles horizontal swipes on behalf of behavior; it keeps the captured pointer and the child's
 * left edge from the start of the drag.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {
	public final SwipeDismissBehavior behavior;

	// INVALID_POINTER means that no pointer is currently active
	public int activePointerId = ViewDragHelper.INVALID_POINTER;

	/**
	 * Left edge of the child at capture time; clamping, fading and the dismiss decision all
	 * measure from it.
	 */
	public int startX;

	public SwipeDismissCallback(final SwipeDismissBehavior behavior) {
		super();
		this.behavior = behavior;
	}

	/**
	 * Returns true if the pointer is a valid candidate to begin dragging.
	 */
	@Override
	public final boolean tryCaptureView(View child, int pointerId) {
		// A second pointer is refused while one is active, and behavior.canSwipeDismissView must also
		// accept the child.
		return (activePointerId == ViewDragHelper.INVALID_POINTER || activePointerId == pointerId)
			&& behavior.canSwipeDismissView( child);
	}

	/** Called while view is dragged horizontally to confine the view's left/right bounds. */
	@Override
	public final int clampViewPositionHorizontal(View child, int left) {
		// Each mode allows one child width of travel on one side of startX; for example, with
		// startX 0, width 300, mode 0 and left-to-right layout, left stays in [0, 300]. Any other
		// mode allows a width either side.
		final boolean isRtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
		final int min;
		final int max;

		// 0: swipe from start to end
		if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
			if (isRtl) {
				min = startX - child.getWidth();
				max = startX;
			}
			else {
				min = startX;
				max = startX + child.getWidth();
			}
		}
		// 1: swipe from end to start
		else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
			if (isRtl) {
				min = startX;
				max = startX + child.getWidth();
			}
			else {
				min = startX - child.getWidth();
				max = startX;
			}
		}
		else {
			min = startX - child.getWidth();
			max = startX + child.getWidth();
		}

		// Constrain max horizontal position to below max dismiss offset.
		return Math.min(Math.max(min, left), max);
	}

	/** Called while view is dragged vertically to confine the view's top/bottom bounds. */
	@Override
	public final int clampViewPositionVertical(View child, int top) {
		// Don't allow vertical movement; snap back to top.
		return child.getTop();
	}

	@Override
	public final int getViewHorizontalDragRange(View child) {
		return child.getWidth();
	}

	/** Called when a View is captured for dragging. */
	@Override
	public final void onViewCaptured(View child, int activePointerId) {
		this.activePointerId = activePointerId;
		// Recorded before any movement, so later offsets are relative to where the drag began.
		startX = child.getLeft();

		// Prevent parent views from intercepting this gesture; the flag is set only while asking.
		final ViewParent parent = child.getParent();
		if (parent != null) {
			behavior.requestingDisallowInterceptTouchEvent = true;
			parent.requestDisallowInterceptTouchEvent(true);
			behavior.requestingDisallowInterceptTouchEvent = false;
		}
	}

	/** Called when the captured View's drag state changes IDLE, DRAGGING and SETTLING. */
	@Override
	public final void onViewDragStateChanged(int state) {
		// With no behavior.listener, drag state changes are ignored.
		if (behavior.listener != null) {
			final BaseTransientBottomBar snackbar = behavior.listener.bar;
			// 1: dragging, 2: settling
			if (state == ViewDragHelper.STATE_DRAGGING || state == ViewDragHelper.STATE_SETTLING) {
				SnackbarManager.getInstance().pauseTimeout(snackbar.managerCallback);
			}
			// 0: idle
			else if (state == ViewDragHelper.STATE_IDLE) {
				final SnackbarManager manager = SnackbarManager.getInstance();
				// The check and clear of record.paused happen under manager.lock, so other holders of
				// that lock see them as one step.
				synchronized (manager.lock) {
					if (manager.isCurrentSnackbarLocked(snackbar.managerCallback)) {
						final SnackbarManager.SnackbarRecord record = manager.currentSnackbar;
						// The flag is cleared before manager.scheduleTimeoutLocked runs, so a repeated
						// idle state does nothing.
						if (record.paused) {
							record.paused = false;
							manager.scheduleTimeoutLocked(record);
						}
					}
				}
			}
		}
	}

	/** Called when child view's position changes. */
	@Override
	public final void onViewPositionChanged(View child, int left, int top) {
		// Alpha stays 1 up to width*alphaStartSwipeDistance and reaches 0 at
		// width*alphaEndSwipeDistance. For width 400, alphaStartSwipeDistance 0.1 and
		// alphaEndSwipeDistance 0.6, alpha is 1 up to 40px, 0.5 at 140px and 0 from 240px.
		final float startAlphaSwipeDistance = child.getWidth() * behavior.alphaStartSwipeDistance;
		final float endAlphaSwipeDistance = child.getWidth() * behavior.alphaEndSwipeDistance;
		final float distance = Math.abs(left - startX);
		if (distance <= startAlphaSwipeDistance) {
			child.setAlpha(1);
		}
		else if (distance >= endAlphaSwipeDistance) {
			child.setAlpha(0);
		}
		else {
			// Calculate percentage swiped beyond startAlphaSwipeDistance.
			final float swipeAlpha = Math.min(Math.max(
				0f,
				1f - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)
			),	1f);
			// This branch only runs when start < distance < end, so the divisor is never zero.
			child.setAlpha(swipeAlpha);
		}
	}

	/** Called when child view was released after a drag. */
	@Override
	public final void onViewReleased(View child, float xvel, float yvel) {
		// Reset activePointerId
		activePointerId = ViewDragHelper.INVALID_POINTER;

		final int childWidth = child.getWidth();
		boolean dismiss = false;
		boolean isRtl;
		// A nonzero horizontal fling decides by direction alone, and an unknown mode never
		// dismisses. Distance counts only when xvel is exactly 0.
		if (xvel != 0f) {
			isRtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
			// 2: swipe in any direction
			if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
				dismiss = true;
			}
			// 0: swipe from start to end
			else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
				dismiss = isRtl ? xvel < 0f : xvel > 0f;
			}
			// 1: swipe from end to start
			else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
				dismiss = isRtl ? xvel > 0f : xvel < 0f;
			}
		}
		else {
			final int distance = child.getLeft() - startX;
			// Width 300 and dragDismissThreshold 0.5 give a 150px threshold. The check ignores the swipe
			// direction mode.
			final int thresholdDistance = Math.round(child.getWidth() * behavior.dragDismissThreshold);
			dismiss = Math.abs(distance) >= thresholdDistance;
		}

		final int targetLeft;
		// If we're dismissing, move the view one width beyond its start position,
		// otherwise move it back to the start position.
		if (dismiss) {
			// A leftward fling always exits left. Otherwise the view exits on the side it is on
			// now, and a view still at startX exits right.
			final boolean goTowardRightBound = xvel < 0f
				? false
				: child.getLeft() >= startX;
			targetLeft = goTowardRightBound
				? startX + childWidth
				: startX - childWidth;
		}
		else {
			targetLeft = startX;
		}

		// If this returns true, SettleRunnable keeps the settle going. If it returns false, a
		// dismissal is reported at once without posting.
		if (behavior.viewDragHelper.settleCapturedViewAt( targetLeft, child.getTop())) {
			// A Runnable to settle the view
			ViewCompat.postOnAnimation(child, new SettleRunnable(behavior, child, dismiss));
		}
		else if (dismiss && behavior.listener != null) {
			behavior.listener.onDismiss(child);
		}
	}
}
