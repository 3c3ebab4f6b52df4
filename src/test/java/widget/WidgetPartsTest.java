/*
 * Tests of small widget helpers: ShapeState copying and the drawables it creates,
 * PolarTransformer's corner path, and TextInputHelper's triangle area, bit sizing, UTF-8 check,
 * text direction check and flag reading. utf8 turns a string whose characters stand for bytes back
 * into those bytes and checks all of them except the last cut.
 */
package widget;

import static org.junit.Assert.*;

import android.graphics.Rect;

import com.google.android.gms.internal.measurement.LongFlag;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    private static boolean utf8(String latin1, int cut) {
        // ISO-8859-1 maps each character from 0 to 255 to one byte, so a string built from UTF-8
        // bytes this way gives the same bytes back.
        byte[] in = latin1.getBytes(StandardCharsets.ISO_8859_1);
        return TextInputHelper.isValidUtf8(0, in.length - cut, in);
    }

    @Test
    public void copiesStateAndCutsCorner() {
        ShapeAppearanceModel model = new ShapeAppearanceModel();
        ShapeState s = new ShapeState(model);
        s.padding = new Rect(1, 2, 3, 4);
        s.cornerRadius = 5;
        // The copy shares the shape model but gets its own padding Rect: setting the copy's left
        // to 7 leaves the original's at 1.
        ShapeState copy = new ShapeState(s);
        assertSame(model, copy.shapeModel);
        assertEquals(s.padding, copy.padding);
        copy.padding.left = 7;
        assertEquals(1, s.padding.left);
        MaterialShapeDrawable d = (MaterialShapeDrawable) copy.newDrawable();
        assertTrue(d.pathDirty);
        assertSame(copy, d.getConstantState());
        ShapePath p = new ShapePath();
        new PolarTransformer().getCornerPath(0.5f, 4, p);
        assertEquals(2, p.startY, 0);
        assertEquals(2, p.endX, 1e-6);
        assertEquals(0, p.endY, 1e-6);
    }

    @Test
    public void measuresAndChecksInput() {
        // A 4 by 3 right triangle has area 6 whichever order its vertices run, so the winding
        // direction does not change the result.
        assertEquals(6, TextInputHelper.triangleArea(new float[] {0, 0, 4, 0, 0, 3}), 0);
        assertEquals(6, TextInputHelper.triangleArea(new float[] {0, 3, 4, 0, 0, 0}), 0);
        // The expected widths are not one per power of two: 8190 needs 13 bits but 8191 needs 15,
        // and 262143 or more throws.
        assertEquals(13, TextInputHelper.bitsForSize(8190));
        assertEquals(15, TextInputHelper.bitsForSize(8191));
        assertEquals(16, TextInputHelper.bitsForSize(32767));
        assertEquals(18, TextInputHelper.bitsForSize(262142));
        assertThrows(IllegalArgumentException.class, () -> TextInputHelper.bitsForSize(262143));

        // UTF-8 bytes of a 1, 2, 3 and 4-byte character, 10 in all; cutting 1, 5 or 8 bytes ends
        // the range inside a character, so the check fails.
        String text = new String("añ€😀".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        assertTrue(utf8(text, 0));
        assertFalse(utf8(text, 1));
        assertFalse(utf8(text, 5));
        assertFalse(utf8(text, 8));
        // Rejected forms: an overlong two-byte encoding, an encoded surrogate, and a code point
        // above U+10FFFF.
        assertFalse(utf8("\u00c1\u0081", 0));
        assertFalse(utf8("\u00ed\u00a0\u0080", 0));
        assertFalse(utf8("\u00f4\u0090\u0080\u0080", 0));

        TextInputHelper h = TextInputHelper.defaultHelper;
        // Results use TextDirectionAlgorithm's codes, 0 right-to-left, 1 left-to-right, 2 unknown;
        // digits decide nothing, so "12a" counted to 2 and the empty string are unknown.
        assertEquals(1, h.checkRtl("12abc", 5));
        assertEquals(0, h.checkRtl("1\u05d0a", 3));
        assertEquals(1, h.checkRtl("\u202a\u05d0", 2));
        assertEquals(2, h.checkRtl("12a", 2));
        assertEquals(2, h.checkRtl("", 0));
        // Setting the flag's shared value shows that getFlagValue reads it at call time.
        LongFlag.INSTANCE.value = 42L;
        assertEquals(42L, h.getFlagValue());
    }
}
