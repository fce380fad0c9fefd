/*
 * Builds two lookup tables at class load that turn an enum ordinal into a small case number: table
 * 0 for DistanceUnit and table 1 for EvThresholdType.
 */
package fleet.manager;

import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit;
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType;

/**
 * Switch mappings for distance units and EV threshold types.
 */
public abstract class DistanceAndThresholdMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] distanceUnitMapping = new int[DistanceUnit.values().length];
        try {
            // Only MILES is mapped, to 1, and every other DistanceUnit keeps the array default of
            // 0. A missing constant raises NoSuchFieldError, which is caught so the table still
            // loads.
            distanceUnitMapping[DistanceUnit.MILES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = distanceUnitMapping;
        int[] thresholdTypeMapping = new int[EvThresholdType.values().length];
        try {
            // Only LEVEL is mapped, to 1, and every other threshold type reads 0.
            thresholdTypeMapping[EvThresholdType.LEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = thresholdTypeMapping;
    }
}
