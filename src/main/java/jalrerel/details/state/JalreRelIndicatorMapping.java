/*
 * Lookup from each JalreRelIndicator ordinal to a branch number, OK 1, EMPTY 2, LOW 3,
 * CONTAMINATED 4, filled once at class load.
 */
package jalrerel.details.state;

import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRelIndicator;

/**
 * Maps [JalreRelIndicator] ordinals to the branch indices of a `when` over it.
 */
public abstract class JalreRelIndicatorMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the constant count, so any constant not listed below keeps 0 and matches no
        // branch; a missing one is skipped by its own catch.
        int[] mapping = new int[JalreRelIndicator.values().length];
        try {
            mapping[JalreRelIndicator.OK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JalreRelIndicator.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JalreRelIndicator.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JalreRelIndicator.CONTAMINATED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
