// Stand-in for AndroidX's AnimatedVectorDrawableCompat: a Drawable that is Animatable, here a frame animation.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.AnimationDrawable;

public class AnimatedVectorDrawableCompat extends AnimationDrawable {
}
