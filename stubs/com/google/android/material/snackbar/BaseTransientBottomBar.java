// Stand-in for Material's BaseTransientBottomBar: a bar known to the manager by its callback.
package com.google.android.material.snackbar;

public class BaseTransientBottomBar {
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
    };
}
