// Stand-in for Material's CornerTreatment: draws one corner into a ShapePath.
package shape;

import com.google.android.material.shape.ShapePath;

public abstract class CornerStyle {
    public CornerStyle(int kind) {
    }

    public abstract void applyRotation(float extent, float radius, ShapePath out);
}
