/*
 * Gathers static numeric and text helpers together with pass-through interface methods.
 * triangleArea, bitsForSize and isValidUtf8 are pure functions of their arguments, and checkRtl
 * scans characters for the first strong direction. The menu, emoji and key-listener methods return
 * their input unchanged, false or null, or do nothing. The class has no instance fields, so the
 * four shared instances behave alike.
 */
package widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.text.TextDirectionHeuristicsCompat;

import com.google.android.gms.internal.measurement.FlagSet;
import com.google.android.gms.internal.measurement.LongFlag;
import com.google.android.gms.internal.measurement.Utf8;

import flags.StringLookup;
import flags.ValueSupplier;

public class TextInputHelper implements MenuPresenter.Callback, StringLookup, ValueSupplier, TextDirectionHeuristicsCompat.TextDirectionAlgorithm {

    public static final TextInputHelper defaultHelper = new TextInputHelper();
    public static final TextInputHelper emojiHelper = new TextInputHelper();
    public static final TextInputHelper flagHelper = new TextInputHelper();
    public static final TextInputHelper nullHelper = new TextInputHelper();

    public TextInputHelper(Context context) {
        context.getApplicationContext();
    }

    public TextInputHelper(int[] specs, ValueAnimator animator) {}

    public TextInputHelper(int kind) {}

    public TextInputHelper() {}

    public static float triangleArea(float[] pts) {
        // pts holds three points as x, y pairs in indices 0 to 5; a shorter array throws.
        float p0x = pts[0]; float p0y = pts[1];
        float p1x = pts [2]; float p1y = pts[3];
        float p2x = pts [4]; float p2y = pts[5];

        // This is half the shoelace cross sum: for (0,0), (4,0), (0,3) only p1x*p2y = 12 is
        // nonzero, which gives 6.
        float area = 0.5f * (p0x*p1y+p2x*p0y+p1x*p2y - p2x*p1y-p1x*p0y-p0x*p2y);

        // Listing the points in the opposite order flips the sign, so the same triangle gives -6
        // before this step.
        if (area < 0) {
            area = -area;
        }

        return area;
    }

    public static int bitsForSize(int size) {
        int bits;
        // Each bound is one below a power of two and the test is strict, so 8190 gives 13 bits but
        // 8191 gives 15; negative sizes also give 13.
        if (size < 8191) {
            bits = 13;
        } else {
            if (size < 32767) {
                bits = 15;
            } else if (size < 65535) {
                bits = 16;
            } else if (size < 262143) {
                bits = 18;
            } else {
                throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
            }
        }
        return bits;
    }

    public static boolean isValidUtf8(int off, int len, byte[] in) {
        // off is a start index and len an end index, not a count; this fast path skips the leading
        // run of ASCII bytes, which are non-negative as signed Java bytes.
        while (off < len && in[off] >= 0) {
            ++off;
        }
        if (off >= len) {
            return true;
        }
        while (off < len) {
            int byte1 = in[off++];
            if (byte1 < 0) {
                if (byte1 < -32) {
                    if (off >= len) {
                        return false;
                    }
                    if (byte1 < -62 || in[off++] > -65) {
                        return false;
                    }
                } else if (byte1 < -16) {
                    // A sequence cut short at len is judged by Utf8.incompleteStateFor, and only a
                    // result of 0 counts as valid.
                    if (off >= len - 1) {
                        return Utf8.incompleteStateFor(off, len, in) == 0;
                    }
                    int byte2 = in[off++];
                    // After lead -32, a second byte below -96 would be an overlong form; after
                    // lead -19, one at or above -96 would encode a surrogate.
                    if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
                        return false;
                    }
                    if (in[off++] > -65) {
                        return false;
                    }
                } else {
                    if (off >= len - 2) {
                        return Utf8.incompleteStateFor(off, len, in) == 0;
                    }
                    int byte2 = in[off++];
                    // The shift packs a range test on the lead and second byte: lead -16 with
                    // second byte -112 sums to 0 and passes, while second byte -128 sums to -16,
                    // shifts to -1 and fails.
                    if (byte2 <= -65 && (byte1 << 28) + (byte2 + 112) >> 30 == 0 && in[off++] <= -65 && in[off++] <= -65) {
                        continue;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String getReplacement(String res, String parent) {
        return null;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public Object getFlagValue() {
        FlagSet.INSTANCE.get();
        // The cast needs LongFlag.INSTANCE.get() to yield a Long, otherwise it throws
        // ClassCastException; the value is boxed again on return.
        return ((Long) LongFlag.INSTANCE.get()).longValue();
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return inputConnection;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public boolean isEmojiSpannable(Spannable spannable) {
        return false;
    }

    public void reset() {}

    public void setFocused(boolean focused) {}

    public void setUseEmoji(boolean useEmoji) {}

    public void setEmojiEnabled(boolean enabled) {}

    @Override
    public int checkRtl(CharSequence text, int count) {
        int result = 2;
        // The value 2 doubles as "undecided" for the loop, so a raw Arabic value of 2 is remapped
        // to 0 below to stop the scan. The scan covers indices 0 to count - 1. It yields 1 for
        // left-to-right, 0 for right-to-left, and 2 when no strong character is found or the range
        // is empty.
        for (int index = 0; index < count && result == 2; ++index) {
            // Digits and spaces are weak or neutral and fall to the default case, so for "1a" the
            // scan passes '1' and stops at 'a' with 1, while "1" followed by a Hebrew letter ends
            // with 0.
            result = Character.getDirectionality(text.charAt(index));
            if (result == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                result = 1;
            } else if (result != Character.DIRECTIONALITY_RIGHT_TO_LEFT && result != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                switch (result) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        result = 1;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            } else {
                result = 0;
            }
        }

        return result;
    }
}
