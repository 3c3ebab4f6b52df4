// Stand-in for Material's SnackbarManager: holds the shown bar's record and times it out on the main thread.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {
    private static SnackbarManager instance;

    public final Object lock = new Object();
    public SnackbarRecord currentSnackbar;
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        synchronized (lock) {
            if (currentSnackbar == message.obj) {
                currentSnackbar = null;
            }
        }
        return true;
    });

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public void pauseTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback) && !currentSnackbar.paused) {
                currentSnackbar.paused = true;
                handler.removeCallbacksAndMessages(currentSnackbar);
            }
        }
    }

    public void scheduleTimeoutLocked(SnackbarRecord record) {
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), record.duration);
    }

    /** SnackbarManager.Callback: the token by which the manager knows a bar. */
    public interface Callback {
    }

    /** SnackbarManager.SnackbarRecord: a shown bar, its timeout and whether that is paused. */
    public static final class SnackbarRecord {
        public final Callback callback;
        public final int duration;
        public boolean paused;

        public SnackbarRecord(Callback callback, int durationMillis) {
            this.callback = callback;
            duration = durationMillis;
        }
    }
}
