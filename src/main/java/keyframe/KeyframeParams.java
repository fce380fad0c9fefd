/*
 * Mutable holder for one evaluation's frames, values, control point and progress.
 */
package keyframe;

public final class KeyframeParams<T> {
    public float controlX;
    public float controlY;
    public T endValue;
    public float endFrame;
    public float progress;
    public T startValue;
    public float startFrame;
}
