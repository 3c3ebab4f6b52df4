// Stand-in for Play services' binder proxy base: writes the interface token, makes the call, reads the reply's exception.
package proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public ProxyBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request and returns the reply, past its exception header; the caller recycles it. */
    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public void transactVoid(Parcel data, int code) throws RemoteException {
        transactForReply(data, code).recycle();
    }
}
