// Stand-in for Material's SnackbarManager record: a shown bar, its timeout and whether that is paused.
package v3;

public final class o_2 {
    public final i_2 a;
    public final int b;
    public boolean c;

    public o_2(i_2 callback, int durationMillis) {
        a = callback;
        b = durationMillis;
    }
}
