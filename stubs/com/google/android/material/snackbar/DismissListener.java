// Stand-in for the bar's swipe-dismiss listener in Material: hides the swiped view and drops the bar from the manager.
package com.google.android.material.snackbar;

import android.view.View;

public final class DismissListener {
    public final BaseTransientBottomBar bar;

    public DismissListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrentSnackbarLocked(bar.managerCallback)) {
                manager.currentSnackbar = null;
            }
        }
    }
}
