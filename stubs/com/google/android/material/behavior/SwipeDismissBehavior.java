// Stand-in for Material's SwipeDismissBehavior: the settings and parts a swipe-to-dismiss callback reads.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import v3.DismissListener;

public class SwipeDismissBehavior {
    public ViewDragHelper a;
    public DismissListener b;
    /** Set while the behaviour asks its parent not to intercept touches. */
    public boolean d;
    /** Swipe direction: 0 start to end, 1 end to start, 2 either. */
    public int e = 2;
    /** Share of the width to drag for a dismissal. */
    public float f = 0.5f;
    /** Shares of the width where fading starts and ends. */
    public float g = 0f;
    public float h = 0.5f;

    /** A hidden view (one already dismissed) can't be swiped. */
    public boolean s(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
