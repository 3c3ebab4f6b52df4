// Stand-in for Kotlin's ranges: clamps a value into [0, max].
package ranges;

public final class Ranges {
    private Ranges() {
    }

    public static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
