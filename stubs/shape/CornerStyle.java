// Stand-in for Material's CornerTreatment: draws one corner into a PathBuilder.
package shape;

import widget.PathBuilder;

public abstract class CornerStyle {
    public CornerStyle(int kind) {
    }

    public abstract void applyRotation(float extent, float radius, PathBuilder out);
}
