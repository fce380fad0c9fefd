/*
 * Lookup from each EvFilterChipType ordinal to a branch number, BELOW 1, ABOVE 2, NO_DATA 3,
 * filled once at class load.
 */
package battery.filter;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType;

/**
 * Maps [EvFilterChipType] ordinals to the branch indices of a `when` over it.
 */
public abstract class EvFilterChipMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EvFilterChipType.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves only its slot
        // at 0.
        try {
            mapping[EvFilterChipType.BELOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EvFilterChipType.ABOVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EvFilterChipType.NO_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
