// Stand-in for Material's CornerTreatment: draws one corner into a ShapePath.
package com.google.android.material.shape;

import com.google.android.material.shape.ShapePath;

public abstract class CornerTreatment {
    public CornerTreatment(int kind) {
    }

    public abstract void applyRotation(float extent, float radius, ShapePath out);
}
