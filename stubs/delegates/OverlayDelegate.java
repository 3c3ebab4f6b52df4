// Stand-in for Play services' tile overlay proxy: calls the renderer's overlay.
package delegates;

import android.os.IBinder;

import proxy.ProxyBase;

public final class OverlayDelegate extends ProxyBase {
    public OverlayDelegate(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate", 2);
    }
}
