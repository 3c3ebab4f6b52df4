// Stand-in for a Kotlin Intrinsics helper: null-safe equality and a non-null check.
package com.google.android.material.timepicker;

import java.util.Objects;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void e(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
