// Stand-in for a Play services supplier interface: gives a value.
package com.google.android.gms.internal.measurement;

public interface Supplier {
    Object get();
}
