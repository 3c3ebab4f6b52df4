// Stand-in for a Play services measurement flag: supplies its value, a Long (0 until set).
package com.google.android.gms.internal.measurement;

public final class LongFlag {
    public static final LongFlag INSTANCE = new LongFlag();

    public volatile Long value = 0L;

    public Object get() {
        return value;
    }
}
