/*
 * Holds the shared drawing state of a MaterialShapeDrawable: shape model, elevation overlay,
 * tints, scale, alpha, stroke, elevation, padding and insets. The copy constructor copies every
 * field and shares the model, overlay provider and color lists by reference. newDrawable hands
 * this state object itself to a new MaterialShapeDrawable.
 */
package widget;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeState extends Drawable.ConstantState {
    public ShapeAppearanceModel shapeModel;
    public ElevationOverlayProvider elevationOverlay;

    public ColorStateList fillTint = null;
    public ColorStateList strokeTint = null;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public ColorStateList rippleColor = null;
    public ColorStateList textTint = null;

    public float scaleX = 1f;
    public float scaleY = 1f;
    /**
     * Alpha spans 0 to 255; the default of 255 is fully opaque.
     */
    public int alpha = 255;

    /**
     * cornerRadius has no initializer, so a state built from a model starts at 0.
     */
    public float elevation = 0.0f, strokeWidth = 0.0f, translationZ = 0.0f, cornerRadius;

    public Rect padding = null;
    public int insetLeft = 0, insetTop = 0, insetRight = 0, insetBottom = 0;

    public boolean mutated = false;

    public Paint.Style paintStyle;

    public ShapeState(ShapeState other) {
        paintStyle = Paint.Style.FILL_AND_STROKE;

        shapeModel = other.shapeModel;
        elevationOverlay = other.elevationOverlay;
        cornerRadius = other.cornerRadius;

        fillTint = other.fillTint;
        strokeTint = other.strokeTint;
        tintMode = other.tintMode;
        textTint = other.textTint;

        alpha = other.alpha;
        scaleX = other.scaleX;

        insetRight = other.insetRight;
        insetLeft = other.insetLeft;

        mutated = other.mutated;
        scaleY = other.scaleY;
        elevation = other.elevation;
        strokeWidth = other.strokeWidth;
        translationZ = other.translationZ;
        insetTop = other.insetTop;
        insetBottom = other.insetBottom;
        rippleColor = other.rippleColor;
        paintStyle = other.paintStyle;

        // A copied state gets its own Rect, so changing its padding leaves the source untouched;
        // null padding stays null.
        if (other.padding != null) {
            this.padding = new Rect(other.padding);
        }
    }

    /**
     * Every field other than the model keeps its initializer, so the state starts opaque, unscaled
     * and untinted, with a FILL_AND_STROKE paint style.
     */
    public ShapeState(ShapeAppearanceModel shapeModel) {
        paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeModel;
        elevationOverlay = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares that no configuration change affects drawables built from this
        // state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(this);
        drawable.pathDirty = true;
        return drawable;
    }
}
