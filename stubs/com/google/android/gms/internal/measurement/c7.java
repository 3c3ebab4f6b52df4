// Stand-in for a Play services measurement flag: supplies its value, a Long (0 until set).
package com.google.android.gms.internal.measurement;

public final class c7 {
    public static final c7 b = new c7();

    public volatile Long value = 0L;

    public Object b() {
        return value;
    }
}
