// Stand-in for AndroidX's ViewDragHelper.Callback: what the drag helper asks and tells its owner.
package s2;

import android.view.View;

public abstract class b_2 {
    /** May this pointer capture the child? */
    public abstract boolean B(View child, int pointerId);

    /** Clamps a proposed left edge. */
    public abstract int c(View child, int left);

    /** Clamps a proposed top edge. */
    public abstract int d(View child, int top);

    /** Horizontal drag range. */
    public abstract int j(View child);

    /** The child was captured. */
    public abstract void q(View child, int pointerId);

    /** Drag state changed: 0 idle, 1 dragging, 2 settling. */
    public abstract void r(int state);

    /** The child moved. */
    public abstract void s(View child, int left, int top);

    /** The child was released. */
    public abstract void t(View child, float xvel, float yvel);
}
