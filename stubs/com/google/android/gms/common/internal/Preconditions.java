// Stand-in for Kotlin's Intrinsics: a non-null check.
package n2;

public final class h_2 {
    private h_2() {
    }

    public static void k(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
