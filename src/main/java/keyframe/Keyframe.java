/*
 * Describes one animation segment from startValue to endValue between startFrame and endFrame,
 * with either one interpolator or separate x and y interpolators, and converts those frames into
 * fractions of the composition's frame range. getStartProgress and getEndProgress compute on first
 * call and cache the result in startProgress and endProgress, using Float.MIN_VALUE as the
 * not-yet-computed marker. getEndProgress builds on getStartProgress, so the end always shares the
 * cached start. The static-value and gradient constructors set no composition, span
 * Float.MIN_VALUE to Float.MAX_VALUE frames and report progress 0 to 1.
 */
package keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.animation.composition.AnimationComposition;
import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe <T> {
    public float cachedEndValue;
    public float cachedStartValue;
    public final AnimationComposition composition;
    public float endProgress;
    /**
     * Null for the x/y-interpolator constructor, and possibly for the first constructor, which
     * makes getEndProgress return 1 whenever a composition is set.
     */
    public Float endFrame;
    /**
     * Not final, unlike startValue, so it can be replaced after construction.
     */
    public T endValue;
    /**
     * Set by the first and third constructors only; hasNoInterpolators checks it together with
     * xInterpolator and yInterpolator.
     */
    public final Interpolator interpolator;
    public int cachedStartInt;
    public int cachedEndInt;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgress;
    public PointF startPoint;
    public PointF endPoint;
    public final T startValue;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    /**
     * Absolute frame number, converted to a fraction of the composition's range by
     * getStartProgress.
     */
    public final float startFrame;

    /**
     * Single-interpolator segment; a null endFrame makes the end progress 1.
     */
    public Keyframe(AnimationComposition composition, T t, T t2, Interpolator interpolator, float f, Float f2) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        endPoint = null;
        this.composition = composition;
        this.startValue = t;
        endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * Separate x and y interpolators with no overall one; endFrame is always null here, so the
     * segment runs to progress 1.
     */
    public Keyframe(AnimationComposition composition, T t, T t2, Interpolator interpolator, Interpolator interpolator2, float f) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        endPoint = null;
        this.composition = composition;
        this.startValue = t;
        endValue = t2;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = interpolator2;
        this.startFrame = f;
        this.endFrame = null;
    }

    /**
     * Sets all three interpolators; any may be null, and hasNoInterpolators is true only when all
     * three are.
     */
    public Keyframe(AnimationComposition composition, T t, T t2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        endPoint = null;
        this.composition = composition;
        this.startValue = t;
        endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = interpolator2;
        this.yInterpolator = interpolator3;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * Gradient segment with no composition, so progress is always 0 to 1 whatever the frame
     * bounds; the unchecked casts assume T is GradientColor, and another T fails only later, where
     * a value is used as T.
     */
    @SuppressWarnings("unchecked")
    public Keyframe(GradientColor gradientColor, GradientColor gradientColor2) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        endPoint = null;
        this.composition = null;
        this.startValue = (T) gradientColor;
        endValue = (T) gradientColor2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Static keyframe: start and end hold the same value and there is no composition, so it covers
     * the whole timeline.
     */
    public Keyframe(T t) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        endPoint = null;
        this.composition = null;
        this.startValue = t;
        endValue = t;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Without a composition there is no frame range, so the segment is taken to end the timeline
     * at 1.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Adds the segment's frame length as a fraction of the composition's length to the
                // start; for composition frames 0 to 100, startFrame 20 and endFrame 50, the start
                // is 0.2 and the end 0.2 + 30/100 = 0.5.
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / (this.composition.endFrame - this.composition.startFrame));
            }
        }
        return this.endProgress;
    }

    /**
     * Maps startFrame into the composition's range as a fraction, e.g. range 10 to 110 with
     * startFrame 60 gives (60 - 10) / 100 = 0.5; without a composition it returns 0.
     */
    public final float getStartProgress() {
        float startFrame;
        AnimationComposition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Float division, so a composition with equal start and end frames yields Infinity or
            // NaN here instead of throwing, and that value is cached.
            startFrame = (this.startFrame - composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
            this.startProgress = startFrame;
        }
        return this.startProgress;
    }

    /**
     * True only when all three interpolators are null, as for the static and gradient keyframes.
     */
    public final boolean hasNoInterpolators() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
