/*
 * A Target exposing its current drawable, which a fade starts from.
 */
package image.transition;

import android.graphics.drawable.Drawable;

import image.target.Target;

public interface TransitionTarget extends Target {

    Drawable getDrawable();

}
