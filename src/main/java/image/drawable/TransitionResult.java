package image.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import coil.drawable.CrossfadeDrawable;

import request.LoadRequest;

/**
 * The drawable a fade hands to its target: the image library's cross-fade from the target's
 * current drawable to the result's, scaled as the request asks.
 */
public final class TransitionResult extends DrawableWrapper implements Animatable {

    private final CrossfadeDrawable crossfade;

    public TransitionResult(Drawable start, Drawable end, LoadRequest request, int durationMillis,
            boolean fadeStart, boolean preferExactIntrinsicSize) {
        this(new CrossfadeDrawable(start, end, request.getScale(), durationMillis, fadeStart,
                preferExactIntrinsicSize));
    }

    private TransitionResult(CrossfadeDrawable crossfade) {
        super(crossfade);
        this.crossfade = crossfade;
    }

    @Override
    public void start() {
        crossfade.start();
    }

    @Override
    public void stop() {
        crossfade.stop();
    }

    @Override
    public boolean isRunning() {
        return crossfade.isRunning();
    }
}
