/*
 * Picks per result between an instant swap and a timed fade, carrying one fixed duration into
 * every fade it builds. Instances with equal settings compare equal and hash alike.
 */
package image.transition;

import coil.decode.DataSource;

import imageload.ImageResult;
import imageload.SuccessResult;

/**
 * A [TransitionFactory] that creates a [FadeTransition] for successful results not served
 * from the memory cache, and an [InstantTransition] otherwise.
 */
public final class FadeTransitionFactory implements TransitionFactory {

    public final int durationMillis;

    public final boolean crossFade;

    /**
     * @param i The duration of the transition in milliseconds.
     */
    public FadeTransitionFactory(int i) {

        this.durationMillis = i;
        // This constructor offers no cross-fade choice, so every fade it builds has crossFade
        // false.
        this.crossFade = false;

        // Checked after the fields are set, but a duration of 0 or less still throws before the
        // factory can be used.
        if ((i <= 0)) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final Transition2 create(TransitionTarget transitionTarget, ImageResult imageResult) {

        if (!(imageResult instanceof SuccessResult)) {
            return new InstantTransition(transitionTarget, imageResult);
        }

        DataSource dataSource = ((SuccessResult) imageResult).getMetadata();

        // A result served from the memory cache gets no fade.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return new InstantTransition(transitionTarget, imageResult);
        }
        return new FadeTransition(transitionTarget, imageResult, this.durationMillis, this.crossFade);
    }

    @Override
    public final boolean equals(Object obj) {

        if ((this == obj)) {
            return true;
        }
        if (!(obj instanceof FadeTransitionFactory)) {
            return false;
        }
        FadeTransitionFactory fadeTransitionFactory = (FadeTransitionFactory) obj;

        boolean bool = (this.durationMillis == fadeTransitionFactory.durationMillis) && (this.crossFade == fadeTransitionFactory.crossFade);

        return bool;
    }

    @Override
    public final int hashCode() {
        // With durationMillis 200 and crossFade false this gives 1237 + 6200 = 7437.
        return Boolean.hashCode(this.crossFade) + (this.durationMillis * 31);
    }
}
