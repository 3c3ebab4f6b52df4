// Stand-in for Material's CornerTreatment: draws one corner into a ShapePath.
package com.google.android.material.shape;

public abstract class CornerTreatment {
    public abstract void getCornerPath(float interpolation, float radius, ShapePath shapePath);
}
