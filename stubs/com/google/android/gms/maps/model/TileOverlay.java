// Stand-in for Play services' TileOverlay: the handle of an added tile overlay.
package com.google.android.gms.maps.model;

import delegates.OverlayDelegate;

public final class TileOverlay {
    public final OverlayDelegate delegate;

    public TileOverlay(OverlayDelegate delegate) {
        this.delegate = delegate;
    }
}
