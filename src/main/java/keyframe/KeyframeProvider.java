/*
 * Subclasses supply evaluate; evaluateValues copies its seven arguments into the single params
 * object the provider owns and passes it in, so each call overwrites the previous one and
 * concurrent calls on one provider share that object.
 */
package keyframe;

public abstract class KeyframeProvider<T> {
    public final KeyframeParams<T> params = new KeyframeParams<>();

    public abstract T evaluate(KeyframeParams keyframeParams);

    // Fills the shared params holder and evaluates it.
    public final T evaluateValues(float f, float f2, T t, T t2, float f3, float f4, float f5) {
        KeyframeParams<T> keyframeParams = this.params;
        keyframeParams.startFrame = f;
        keyframeParams.endFrame = f2;
        keyframeParams.startValue = t;
        keyframeParams.endValue = t2;
        keyframeParams.controlX = f3;
        keyframeParams.controlY = f4;
        keyframeParams.progress = f5;
        return (T) evaluate(keyframeParams);
    }
}
