/*
 * Lookup array, indexed by VehicleHealthCategory ordinal, that gives ACTION_NOW case 1,
 * ACTION_SOON 2, OVERDUE 3, OFF_THE_ROAD 4 and GOOD_TO_GO 5. Any other category stays 0, which a
 * switch on this table sends to its default branch.
 */
package app.vehicle.health2;

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory;

/** Maps vehicle health category ordinals to switch case indices. */
public abstract class VehicleHealthSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length comes from the enum seen at run time, so each ordinal indexes within bounds.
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
