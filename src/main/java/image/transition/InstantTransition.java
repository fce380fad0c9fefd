/*
 * Applies a load result to its target at once with no animation: a success hands the target its
 * drawable through onSuccess, an error through onError.
 */
package image.transition;

import kotlin.NoWhenBranchMatchedException;

import imageload.ErrorResult;
import imageload.ImageResult;
import imageload.SuccessResult;

public final class InstantTransition implements Transition2 {

    public final ImageResult result;

    public final TransitionTarget target;

    public InstantTransition(TransitionTarget transitionTarget, ImageResult imageResult) {

        this.target = transitionTarget;
        this.result = imageResult;

    }

    @Override
    public final void run() {

        ImageResult imageResult = this.result;

        if ((imageResult instanceof SuccessResult)) {
            this.target.onSuccess(((SuccessResult) imageResult).getDrawable());
        }
        else if ((imageResult instanceof ErrorResult)) {
            this.target.onError(((ErrorResult) imageResult).getDrawable());
        }
        else {
            // Any ImageResult that is neither a SuccessResult nor an ErrorResult is rejected by
            // throwing.
            throw new NoWhenBranchMatchedException();
        }

    }
}
