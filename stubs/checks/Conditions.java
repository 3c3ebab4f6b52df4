// Stand-in for Play services' Preconditions: thread and argument checks.
package checks;

import android.os.Looper;

public final class Conditions {
    private Conditions() {
    }

    public static void requireMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
