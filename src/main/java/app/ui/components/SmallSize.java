/*
 * Badge size preset with corner radius 12, an 80 by 32 container and a 16 by 16 icon, stored as
 * packed geometry sizes.
 */
package app.ui.components;

import androidx.compose.ui.geometry.SizeKt;

public final class SmallSize extends BadgeSize {
    public static final SmallSize SMALL;

    /**
     * Any two SmallSize objects compare equal whatever their fields, and hashCode is constant to
     * match.
     */
    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSize)) {
            return false;
        }
        return true;
    }
    @Override public final int hashCode() {return 74169796; }
    @Override public final String toString() {return "Small"; }
    public SmallSize(float cornerRadius, long containerSize, long iconSize) {
        super(cornerRadius, containerSize, iconSize);
    }

    static {
        SMALL = new SmallSize(12.0f,
                SizeKt.Size(80.0f, 32.0f),
                SizeKt.Size(16.0f, 16.0f));
    }
}
