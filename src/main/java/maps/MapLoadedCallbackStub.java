/*
 * Handles the map-loaded binder callback by showing only the tile overlays of layers that are
 * currently visible. On transaction code 1 it collects one z-index per visible layer spec. It then
 * walks the activity's tileOverlays map and sends each overlay's delegate a show or hide flag,
 * depending on whether its key is among those z-indices. Afterwards it calls setLoading(true) on
 * the activity and writes an empty success reply. The stub must be a MapLoadedCallbackImpl whose
 * callback holds a MainActivity, since both casts are unchecked.
 */
package maps;

import android.os.Parcel;
import android.os.RemoteException;

import binder.StubBase;

import callbacks.MapLoadedCallbackImpl;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;

import dk.peldatro.fcoo.ui.activity.MainActivity;

import dynamic.ActivityCallback;

import java.util.ArrayList;

import proxy.ProxyBase;

import app.weather.LayerSpec;

public abstract class MapLoadedCallbackStub extends StubBase {

    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 1);
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code != 1) return false;

        ActivityCallback callback = ((MapLoadedCallbackImpl) this).callback;

        ArrayList<Integer> visibleOverlays = new ArrayList<>();
        // The step is read once before the loop, so every layer band shifts by the same offset.
        int zIndexBase = ((MainActivity) callback.activity).selectionInfo.step;
        LayerSpec[] layerValues = LayerSpec.values();
        int layerCount = layerValues.length;
        for (int layerIndex = 0; layerIndex < layerCount; ++layerIndex) {
            LayerSpec layer = layerValues[layerIndex];

            // Each layer gets its own band of 200, so with step 0 the layer at ordinal 2 lands
            // on 200 + 400 + 0 = 600.
            if (layer.isVisible())
                visibleOverlays.add(200 + (200 * layer.ordinal()) + zIndexBase);
        }

        for (Integer zIndex : ((MainActivity) callback.activity).tileOverlays.keySet()) {
            // With no layer visible, the overlays are left as they are rather than all being
            // hidden.
            if (!visibleOverlays.isEmpty()) {
                TileOverlay overlay = ((MainActivity) callback.activity).tileOverlays.getOrDefault(zIndex, null);
                boolean visible = visibleOverlays.contains(zIndex);
                // Show or hide the overlay
                try {
                    ProxyBase delegate = overlay.delegate;
                    Parcel data = delegate.obtainRequest();
                    data.writeInt(visible ? 1 : 0);
                    delegate.transactVoid(data, 6);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }

        ((MainActivity) callback.activity).setLoading(true);

        out.writeNoException();
        return true;
    }
}
