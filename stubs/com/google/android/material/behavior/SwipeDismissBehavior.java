// Stand-in for Material's SwipeDismissBehavior: the settings and parts a swipe-to-dismiss callback reads.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.snackbar.DismissListener;

public class SwipeDismissBehavior {
    /** Swipe directions: start to end, end to start, either. */
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public ViewDragHelper viewDragHelper;
    public DismissListener listener;
    /** Set while the behaviour asks its parent not to intercept touches. */
    public boolean requestingDisallowInterceptTouchEvent;
    /** Swipe direction: one of the SWIPE_DIRECTION_* constants. */
    public int swipeDirection = SWIPE_DIRECTION_ANY;
    /** Share of the width to drag for a dismissal. */
    public float dragDismissThreshold = 0.5f;
    /** Shares of the width where fading starts and ends. */
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** A hidden view (one already dismissed) can't be swiped. */
    public boolean canSwipeDismissView(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
