// Stand-in for Material's MaterialShapeDrawable: fills and strokes the state's rounded, inset shape.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import widget.ShapeState;

public class MaterialShapeDrawable extends Drawable {
    public final ShapeState state;
    /** The outline must be rebuilt before the next draw. */
    public boolean pathDirty;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeState state) {
        this.state = state;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        pathDirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Builds a plain rounded rectangle from one corner radius and draws no shadow, unlike
        // Material, which builds the outline from the ShapeAppearanceModel's corner and edge
        // treatments.
        if (pathDirty) {
            Rect b = getBounds();
            path.reset();
            path.addRoundRect(new RectF(b.left + state.insetLeft, b.top + state.insetTop, b.right - state.insetRight,
                b.bottom - state.insetBottom), state.cornerRadius, state.cornerRadius, Path.Direction.CW);
            pathDirty = false;
        }
        if (state.fillTint != null && state.paintStyle != Paint.Style.STROKE) {
            paint(canvas, Paint.Style.FILL, state.fillTint.getColorForState(getState(), 0));
        }
        if (state.strokeTint != null && state.strokeWidth > 0 && state.paintStyle != Paint.Style.FILL) {
            paint(canvas, Paint.Style.STROKE, state.strokeTint.getColorForState(getState(), 0));
        }
    }

    private void paint(Canvas canvas, Paint.Style style, int color) {
        paint.setStyle(style);
        paint.setStrokeWidth(state.strokeWidth);
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * state.alpha / 255);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
