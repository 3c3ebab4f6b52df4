// Stand-in for Play services' ObjectWrapper: a binder holding an object for the same process.
package dynamic;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.StubBase;

import proxy.ProxyBase;

public class WrappedObjectStub extends StubBase implements WrappedObject {
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public WrappedObjectStub(Object value) {
        super(DESCRIPTOR, 1);
        this.value = value;
    }

    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? (WrappedObject) local : new Remote(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel in, Parcel out) {
        return false;
    }

    static final class Remote extends ProxyBase implements WrappedObject {
        Remote(IBinder binder) {
            super(binder, DESCRIPTOR, 1);
        }
    }
}
