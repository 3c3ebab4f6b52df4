// Stand-in for Play services' wrapped callback: a kind and the object it calls back.
package dynamic;

public class ActivityCallback {
    public final int kind;
    public final Object activity;

    public ActivityCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
