package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * A Runnable that's called when the gesture is completed and the view
 * needs to be animated to its target position.
 */
@SuppressWarnings("all")
public final class SettleRunnable implements Runnable {
	public final View view;
	public final boolean shouldDismiss;
	public final SwipeDismissBehavior behavior;

	public SettleRunnable(SwipeDismissBehavior behavior, final View view, final boolean shouldDismiss) {
		this.behavior = behavior;
		this.view = view;
		this.shouldDismiss = shouldDismiss;
	}

	@Override
	public void run() {
		// Reposts itself while behavior.viewDragHelper.continueSettling() is true. A null
		// behavior.viewDragHelper ends settling at once, and the dismiss call runs only once it ends,
		// and only if shouldDismiss.
		if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling()) {
			// Keep settling...
			ViewCompat.postOnAnimation( view , this);
		}
		else {
			if (shouldDismiss && behavior.listener != null) {
				behavior.listener.onDismiss( view);
			}
		}
	}
}
