// Stand-in for AndroidX's animated drawables: a Drawable that is Animatable, here a frame animation.
package graphics;

import android.graphics.drawable.AnimationDrawable;

public class AnimatedDrawable extends AnimationDrawable {
}
