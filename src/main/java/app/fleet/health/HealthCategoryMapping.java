/*
 * Builds, once at class load, a table indexed by VehicleHealthCategory ordinal that gives each of
 * five categories its own label from 1 to 5 for switch dispatch. A category missing from the enum
 * at run time raises NoSuchFieldError, which is caught so only that slot is skipped. Any slot not
 * written stays 0.
 */
package app.fleet.health;

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory;

// Maps VehicleHealthCategory ordinals to switch case labels.
public abstract class HealthCategoryMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VehicleHealthCategory.values().length];
        try {
            mapping[VehicleHealthCategory.ACTION_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VehicleHealthCategory.ACTION_SOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VehicleHealthCategory.OVERDUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VehicleHealthCategory.OFF_THE_ROAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VehicleHealthCategory.GOOD_TO_GO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
