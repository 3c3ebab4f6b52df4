// Stand-in for Play services' version constant: the version the app needs.
package services;

public final class ServiceVersion {
    public static final int REQUIRED = 12451000;

    private ServiceVersion() {
    }
}
