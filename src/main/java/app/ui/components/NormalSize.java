/*
 * Badge size preset with corner radius 16, a 128 by 48 container and a 24 by 24 icon, stored as
 * packed geometry sizes.
 */
package app.ui.components;

import androidx.compose.ui.geometry.SizeKt;

public final class NormalSize extends BadgeSize {
    public static final NormalSize NORMAL;

    /**
     * Any two NormalSize objects compare equal whatever their fields, and hashCode is constant to
     * match.
     */
    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalSize)) {
            return false;
        }
        return true;
    }
    @Override public final int hashCode() {return -2136495158; }
    @Override public final String toString() {return "Normal"; }
    public NormalSize(float cornerRadius, long containerSize, long iconSize) {
        super(cornerRadius, containerSize, iconSize);
    }

    static {
        NORMAL = new NormalSize(16.0f,
                SizeKt.Size(128.0f, 48.0f),
                SizeKt.Size(24.0f, 24.0f));
    }
}
