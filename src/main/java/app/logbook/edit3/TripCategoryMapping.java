/*
 * Lookup from each TripCategory ordinal to a branch number from 1 to 5, built once when the class
 * loads.
 */
package app.logbook.edit3;

import com.melbevan.weldevex.lib.model.logbook.TripCategory;

/**
 * Maps [TripCategory] ordinals to the branch indices of a `when` over it.
 */
public abstract class TripCategoryMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots not set below stay 0 and match no branch.
        int[] mapping = new int[TripCategory.values().length];
        // A constant missing at run time only leaves its own slot 0; COMMUTE, for example, maps to
        // 3.
        try {
            mapping[TripCategory.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TripCategory.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TripCategory.COMMUTE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TripCategory.PERSONAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TripCategory.NOT_DRIVING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
