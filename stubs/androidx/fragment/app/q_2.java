// Stand-in for AndroidX's unchecked wrapper of a RemoteException.
package androidx.fragment.app;

import android.os.RemoteException;

public final class q_2 extends RuntimeException {
    public q_2(RemoteException cause) {
        super(cause);
    }
}
