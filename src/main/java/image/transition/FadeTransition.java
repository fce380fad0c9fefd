package image.transition;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import image.drawable.TransitionResult;
import imageload.ErrorResult;
import imageload.ImageResult;
import imageload.SuccessResult;
import request.LoadRequest;

public final class FadeTransition implements Transition2 {

    public final boolean crossFade;

    /**
     * The duration of the transition in milliseconds.
     */
    public final int durationMillis;

    /**
     * The target being transitioned.
     */
    public final TransitionTarget target;

    /**
     * The successful/failed result.
     */
    public final ImageResult result;

    /**
     * @param target The target being transitioned.
     * @param result The successful/failed result.
     * @param durationMillis The duration of the transition in milliseconds.
     * @param crossFade Passed on to the drawable that performs the transition.
     */
    public FadeTransition(TransitionTarget target, ImageResult result, int durationMillis, boolean crossFade) {

        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.crossFade = crossFade;

        // Rejects zero or negative durations, matching the check in FadeTransitionFactory.
        if ((durationMillis <= 0)) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final void run() {

        TransitionTarget target = this.target;

        // The current drawable is read before delivery, so the fade starts from what the target
        // shows now.
        Drawable drawable = target.getDrawable();

        ImageResult result = this.result;
        Drawable resultDrawable = result.getDrawable();

        LoadRequest request = result.getRequest();
        boolean isSuccess = result instanceof SuccessResult;
        // Errors always animate, and successes animate unless isPlaceholderCached is set.
        // Short-circuiting keeps the cast from running on non-success results.
        boolean animate = !isSuccess || !((SuccessResult) result).isPlaceholderCached();

        // The target receives this combined drawable instead of the raw result drawable.
        TransitionResult status = new TransitionResult(drawable, resultDrawable, request, this.durationMillis, animate, this.crossFade);

        // Only SuccessResult and ErrorResult are handled; any other ImageResult throws
        // NoWhenBranchMatchedException.
        if (isSuccess) {
            target.onSuccess(status);
        }
        else if (result instanceof ErrorResult) {
            target.onError(status);
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
