// Stand-in for Material's ShapeAppearanceModel: carried by ShapeState; none of its members are used.
package widget;

public class ShapeModel {
}
