/*
 * Builds a corner path for a Material shape: the path is reset from radius times extent and then
 * runs as one straight line.
 */
package widget;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class PolarTransformer extends CornerTreatment {

    protected PolarTransformer() {
    }

    @Override
    public final void getCornerPath(float extent, float radius, ShapePath out) {
        out.reset(
            radius * extent, 180.0f,90.0f
        );

        // sin 90° is 1 and sin 0° is 0, so with radius 8 and extent 0.5 the line ends at (4, 0).
        out.lineTo(
            (float) (Math.sin(Math.toRadians(90.0f)) * radius * extent),
            (float) (Math.sin(Math.toRadians( 0.0f)) * radius * extent)
        );
    }
}
