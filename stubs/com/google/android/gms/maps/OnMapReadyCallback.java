// Stand-in for Play services' OnMapReadyCallback: marks an object that waits for the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
}
