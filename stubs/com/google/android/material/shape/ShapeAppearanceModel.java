// Stand-in for Material's ShapeAppearanceModel: carried by ShapeState; none of its members are used.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
}
