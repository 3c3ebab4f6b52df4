// Stand-in for AndroidX's TextDirectionHeuristicsCompat algorithm: 0 right-to-left, 1 left-to-right, 2 unknown.
package text;

public interface DirectionAlgorithm {
    int getTextDirection(CharSequence text, int start);
}
