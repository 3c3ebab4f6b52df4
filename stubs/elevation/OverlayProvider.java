// Stand-in for Material's ElevationOverlayProvider: carried by ShapeState; none of its members are used.
package elevation;

public class OverlayProvider {
}
