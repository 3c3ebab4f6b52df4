// Stand-in for a Play services measurement flag set: supplies the flags it holds.
package com.google.android.gms.internal.measurement;

public final class a7 {
    public static final a7 j = new a7();

    public Object b() {
        return c7.b;
    }
}
