// Stand-in for Play services' wrapped callback: keeps the object it calls back.
package dynamic;

public class ActivityCallback {
    public final Object activity;

    public ActivityCallback(Object activity) {
        this.activity = activity;
    }
}
