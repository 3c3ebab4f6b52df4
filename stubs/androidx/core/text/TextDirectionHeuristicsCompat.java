// Stand-in for AndroidX's TextDirectionHeuristicsCompat algorithm: 0 right-to-left, 1 left-to-right, 2 unknown.
package androidx.core.text;

public interface TextDirectionHeuristicsCompat {
    int getTextDirection(CharSequence text, int start);
}
