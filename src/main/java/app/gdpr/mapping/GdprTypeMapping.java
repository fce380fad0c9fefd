/*
 * The array is indexed by GdprType ordinal: ALL_DATA_ON gives 1, GPS_OFF 2, ALL_DATA_OFF 3,
 * UNAVAILABLE 4, and any other constant 0.
 */
package app.gdpr.mapping;

import com.melbevan.weldevex.lib.model.gdpr.GdprType;

// Maps GdprType ordinals to the branch numbers of a when expression.
public abstract class GdprTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[GdprType.values().length];
        // Each assignment has its own try, so one missing constant does not stop the others.
        try {
            mapping[GdprType.ALL_DATA_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GdprType.GPS_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GdprType.ALL_DATA_OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GdprType.UNAVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
