// Stand-in for Play services' TileOverlay: the handle of an added tile overlay.
package overlays;

import delegates.OverlayDelegate;

public final class TileOverlayHandle {
    public final OverlayDelegate delegate;

    public TileOverlayHandle(OverlayDelegate delegate) {
        this.delegate = delegate;
    }
}
