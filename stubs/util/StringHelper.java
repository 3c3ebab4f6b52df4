// Stand-in for a Kotlin string helper: joins a text and a number.
package util;

public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
