// Stand-in for Play services' OnMapReadyCallback: marks an object that waits for the map.
package mapsupport;

public interface MapReadyCallback {
}
