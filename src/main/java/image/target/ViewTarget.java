package image.target;

import android.view.View;

/**
 * A [Target] that is displayed by a [View].
 */
public interface ViewTarget extends Target {

    /**
     * The view that displays this target's drawables.
     */
    View getView();

}
