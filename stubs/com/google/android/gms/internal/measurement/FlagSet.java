// Stand-in for a Play services measurement flag set: supplies the flags it holds.
package com.google.android.gms.internal.measurement;

public final class FlagSet {
    public static final FlagSet INSTANCE = new FlagSet();

    public Object get() {
        return LongFlag.INSTANCE;
    }
}
