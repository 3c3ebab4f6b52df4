// Stand-in for Play services' listener wrapper: a kind and the object it calls back.
package m2;

import dynamic.ActivityCallback;

public final class c_2 extends ActivityCallback {
    public final int kind;

    public c_2(int kind, Object activity) {
        super(activity);
        this.kind = kind;
    }
}
