// Stand-in for Play services' ObjectWrapper: a binder holding an object for the same process.
package com.google.android.gms.dynamic;

public final class ObjectWrapper extends IObjectWrapper.Stub {
    private final Object value;

    private ObjectWrapper(Object value) {
        this.value = value;
    }

    public static IObjectWrapper wrap(Object value) {
        return new ObjectWrapper(value);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return ((ObjectWrapper) wrapper).value;
    }
}
