/*
 * Builds, once at class load, a table that maps each VehicleHealthCategory ordinal to a case
 * number from 1 through 4, used when switching on that enum.
 */
package app.health.ui;

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory;

public abstract class HealthCategoryMapping {
    // Ordinal lookup table used when switching on VehicleHealthCategory.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the runtime enum, so constants not listed below keep the default 0.
        int[] mapping = new int[VehicleHealthCategory.values().length];
        try {
            // Each lookup is guarded, so a constant missing from the runtime enum leaves its slot
            // at 0 instead of failing class initialization.
            mapping[VehicleHealthCategory.ACTION_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VehicleHealthCategory.ACTION_SOON.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VehicleHealthCategory.OVERDUE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VehicleHealthCategory.OFF_THE_ROAD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }

}
