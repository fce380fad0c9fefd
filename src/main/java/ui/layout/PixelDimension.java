/*
 * Pixel size that must be positive. The constructor throws IllegalArgumentException for zero or a
 * negative value, for example new PixelDimension(0). Equality and hash code depend only on px, and
 * toString gives the bare number.
 */
package ui.layout;

public final class PixelDimension extends com.bumptech.glide.d {
    public final int px;

    public PixelDimension(int i) {
        this.px = i;
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PixelDimension) && this.px == ((PixelDimension) other).px;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
