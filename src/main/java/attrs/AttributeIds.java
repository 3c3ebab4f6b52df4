/*
 * Lists the attribute ids of one styleable set: three framework attributes first, then nine app
 * resource ids.
 */
package attrs;

public abstract class AttributeIds {
    public static final int[] RecyclerView = {
            android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
            0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7,
            0x7f0401f8, 0x7f04029b, 0x7f0403df, 0x7f040420,
            0x7f04042f,
    };
}
