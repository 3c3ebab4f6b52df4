// Stand-in for Gson's Excluder (renamed): only its default (skip static and transient fields), which Gson applies itself.
package jsoninternal;

public final class Excluder {
    public static final Excluder DEFAULT = new Excluder();

    private Excluder() {
    }
}
