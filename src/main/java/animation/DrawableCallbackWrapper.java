/*
 * Implements Drawable.Callback with two behaviours picked by which constructor ran. One forwards
 * scheduling to a plain callback held in a mutable field. The other turns a child drawable's
 * requests into self-invalidation and self-scheduling on an AnimatedVectorDrawableCompat. Every
 * callback method switches on the final mode field, and the meaning of the shared callback field
 * depends on that mode.
 */
package animation;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Mode 0 forwards scheduling to an optional Drawable.Callback and drops the call when that
 * callback is null. Mode 1 routes everything to the given AnimatedVectorDrawableCompat as its own
 * invalidate and schedule calls.
 */
public final class DrawableCallbackWrapper implements Drawable.Callback {

    public final int mode;

    /**
     * Holds a Drawable.Callback in mode 0 or an AnimatedVectorDrawableCompat in mode 1; it is
     * public and can be reassigned after construction.
     */
    public Object callback;

    public DrawableCallbackWrapper(AnimatedVectorDrawableCompat drawableWrapper) {
        this.callback = drawableWrapper;
        this.mode = 1;
    }

    /**
     * Leaves callback null, so scheduling requests are dropped until callback is assigned.
     */
    public DrawableCallbackWrapper() {
        this.mode = 0;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // In mode 0, invalidation is ignored even when callback is set; only schedule and
                // unschedule are forwarded.
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.callback).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if callback was set to an object that is not
                // a Drawable.Callback.
                Drawable.Callback callback = (Drawable.Callback) this.callback;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, when);
                }
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.callback).scheduleSelf(runnable, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable what) {
        switch (this.mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.callback;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, what);
                }
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.callback).unscheduleSelf(what);
                return;
        }
    }
}
