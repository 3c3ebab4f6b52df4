// Stand-in for Material's ElevationOverlayProvider: carried by ShapeState; none of its members are used.
package com.google.android.material.elevation;

public class ElevationOverlayProvider {
}
