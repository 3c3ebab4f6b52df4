// Stand-in for Play services' IObjectWrapper: an object handed over as a binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.StubBase;

import proxy.ProxyBase;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class Stub extends StubBase implements IObjectWrapper {
        public Stub() {
            super(DESCRIPTOR, 1);
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : new Remote(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel in, Parcel out) {
            return false;
        }
    }

    final class Remote extends ProxyBase implements IObjectWrapper {
        Remote(IBinder binder) {
            super(binder, DESCRIPTOR, 1);
        }
    }
}
