// Stand-in for AndroidX's ViewDragHelper: captures, drags, releases and settles one child, step by step.
package androidx.customview.widget;

import android.view.View;

public final class ViewDragHelper {
    /** A null/invalid pointer ID. */
    public static final int INVALID_POINTER = -1;
    /** Drag states: not dragged nor settling, dragged, settling into place. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public final Callback callback;
    public View captured;
    public int state;
    private int finalLeft;
    private int finalTop;

    public ViewDragHelper(Callback callback) {
        this.callback = callback;
    }

    public boolean capture(View child, int pointerId) {
        if (!callback.tryCaptureView(child, pointerId)) {
            return false;
        }
        captured = child;
        callback.onViewCaptured(child, pointerId);
        setState(STATE_DRAGGING);
        return true;
    }

    public void drag(int dx, int dy) {
        moveTo(callback.clampViewPositionHorizontal(captured, captured.getLeft() + dx),
                callback.clampViewPositionVertical(captured, captured.getTop() + dy));
    }

    public void release(float xvel, float yvel) {
        callback.onViewReleased(captured, xvel, yvel);
        if (state == STATE_DRAGGING) {
            setState(STATE_IDLE);
        }
    }

    /** Starts settling the captured view at (left, top); false if it is there already. */
    public boolean settleCapturedViewAt(int left, int top) {
        finalLeft = left;
        finalTop = top;
        if (captured.getLeft() == left && captured.getTop() == top) {
            setState(STATE_IDLE);
            return false;
        }
        setState(STATE_SETTLING);
        return true;
    }

    /** Moves the settling view half the way on (at least a pixel); true while it still has to move. */
    public boolean continueSettling() {
        if (state == STATE_SETTLING) {
            int dx = finalLeft - captured.getLeft();
            int dy = finalTop - captured.getTop();
            moveTo(finalLeft - dx / 2, finalTop - dy / 2);
            if (captured.getLeft() == finalLeft && captured.getTop() == finalTop) {
                setState(STATE_IDLE);
            }
        }
        return state == STATE_SETTLING;
    }

    private void moveTo(int left, int top) {
        int dx = left - captured.getLeft();
        int dy = top - captured.getTop();
        if (dx != 0 || dy != 0) {
            captured.offsetLeftAndRight(dx);
            captured.offsetTopAndBottom(dy);
            callback.onViewPositionChanged(captured, left, top);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            callback.onViewDragStateChanged(newState);
        }
    }

    /** ViewDragHelper.Callback: what the drag helper asks and tells its owner. */
    public abstract static class Callback {
        /** May this pointer capture the child? */
        public abstract boolean tryCaptureView(View child, int pointerId);

        /** Clamps a proposed left edge. */
        public abstract int clampViewPositionHorizontal(View child, int left);

        /** Clamps a proposed top edge. */
        public abstract int clampViewPositionVertical(View child, int top);

        /** Horizontal drag range. */
        public abstract int getViewHorizontalDragRange(View child);

        /** The child was captured. */
        public abstract void onViewCaptured(View child, int pointerId);

        /** Drag state changed: STATE_IDLE, STATE_DRAGGING or STATE_SETTLING. */
        public abstract void onViewDragStateChanged(int state);

        /** The child moved. */
        public abstract void onViewPositionChanged(View child, int left, int top);

        /** The child was released. */
        public abstract void onViewReleased(View child, float xvel, float yvel);
    }
}
