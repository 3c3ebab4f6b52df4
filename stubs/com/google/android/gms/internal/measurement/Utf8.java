// Stand-in for protobuf's UTF-8 checker: the state a multi-byte sequence cut off by the end of the input leaves.
package com.google.android.gms.internal.measurement;

public final class Utf8 {
    private Utf8() {
    }

    /**
     * off is just past the lead byte and len the end. Returns -1 if a byte after the lead is no
     * continuation byte, else the bytes packed lowest first; the lead byte is never 0, so neither is that.
     */
    public static int incompleteStateFor(int off, int len, byte[] in) {
        int state = in[off - 1] & 0xFF;
        for (int i = off; i < len; i++) {
            if (in[i] > -65) {
                return -1;
            }
            state |= (in[i] & 0xFF) << (8 * (i - off + 1));
        }
        return state;
    }
}
