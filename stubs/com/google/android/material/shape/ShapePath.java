// Stand-in for Material's ShapePath: a path from the start point down the y axis, with its end point and shadow angles.
package com.google.android.material.shape;

import android.graphics.Path;

public class ShapePath {
    public final Path path = new Path();
    public float startY, endX, endY, startAngle, sweepAngle;

    public void reset(float startY, float angle, float sweep) {
        path.reset();
        path.moveTo(0, startY);
        this.startY = startY;
        endX = 0;
        endY = startY;
        startAngle = angle;
        sweepAngle = sweep;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        endX = x;
        endY = y;
    }
}
