// Stand-in for AndroidX's ViewDragHelper: captures, drags, releases and settles one child, step by step.
package s2;

import android.view.View;

public final class DragHelper {
    public final b_2 callback;
    public View captured;
    public int state;
    private int finalLeft;
    private int finalTop;

    public DragHelper(b_2 callback) {
        this.callback = callback;
    }

    public boolean capture(View child, int pointerId) {
        if (!callback.B(child, pointerId)) {
            return false;
        }
        captured = child;
        callback.q(child, pointerId);
        setState(1);
        return true;
    }

    public void drag(int dx, int dy) {
        moveTo(callback.c(captured, captured.getLeft() + dx), callback.d(captured, captured.getTop() + dy));
    }

    public void release(float xvel, float yvel) {
        callback.t(captured, xvel, yvel);
        if (state == 1) {
            setState(0);
        }
    }

    /** Starts settling the captured view at (left, top); false if it is there already. */
    public boolean p(int left, int top) {
        finalLeft = left;
        finalTop = top;
        if (captured.getLeft() == left && captured.getTop() == top) {
            setState(0);
            return false;
        }
        setState(2);
        return true;
    }

    /** Moves the settling view half the way on (at least a pixel); true while it still has to move. */
    public boolean g() {
        if (state == 2) {
            int dx = finalLeft - captured.getLeft();
            int dy = finalTop - captured.getTop();
            moveTo(finalLeft - dx / 2, finalTop - dy / 2);
            if (captured.getLeft() == finalLeft && captured.getTop() == finalTop) {
                setState(0);
            }
        }
        return state == 2;
    }

    private void moveTo(int left, int top) {
        int dx = left - captured.getLeft();
        int dy = top - captured.getTop();
        if (dx != 0 || dy != 0) {
            captured.offsetLeftAndRight(dx);
            captured.offsetTopAndBottom(dy);
            callback.s(captured, left, top);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            callback.r(newState);
        }
    }
}
