// Stand-in for AndroidX's TextDirectionHeuristicsCompat: only its TextDirectionAlgorithm, 0 right-to-left, 1 left-to-right, 2 unknown.
package androidx.core.text;

public final class TextDirectionHeuristicsCompat {
    public interface TextDirectionAlgorithm {
        int checkRtl(CharSequence cs, int count);
    }
}
