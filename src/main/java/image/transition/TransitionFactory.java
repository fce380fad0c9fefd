package image.transition;

import imageload.ImageResult;

/**
 * Creates new [Transition2] instances.
 */
public interface TransitionFactory {

    /**
     * Shared default factory that applies every result instantly, with no animation.
     */
    InstantTransitionFactory INSTANCE = new InstantTransitionFactory();

    /**
     * Create a new transition for [target].
     *
     * @param target A wrapper of the [Target] that will be transitioned.
     * @param result The [ImageResult] that will be used to transition the [target].
     */
    Transition2 create(TransitionTarget target, ImageResult result);

}
