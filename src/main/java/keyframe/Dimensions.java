/*
 * Holds a mutable width and height pair, defaulting to 1 by 1, printed as width, x, height, so the
 * default prints 1.0x1.0.
 */
package keyframe;

public final class Dimensions {

    public float width;
    public float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Dimensions() {
        this(1.0f, 1.0f);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
