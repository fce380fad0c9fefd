/*
 * Builds an InstantTransition for every target and result, whatever the result.
 */
package image.transition;

import imageload.ImageResult;

public final class InstantTransitionFactory implements TransitionFactory {

    public InstantTransitionFactory() { }

    @Override
    public final Transition2 create(TransitionTarget target, ImageResult imageResult) {
        return new InstantTransition(target, imageResult);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof InstantTransitionFactory);
    }

    @Override
    public final int hashCode() {
        // Hashing the class keeps this consistent with equals, which holds between any two
        // instances.
        return InstantTransitionFactory.class.hashCode();
    }
}
