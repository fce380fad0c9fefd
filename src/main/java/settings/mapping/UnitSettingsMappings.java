/*
 * Builds two ordinal-to-case tables at class load, one for DistanceUnit (MILES is 1, KM is 2) and
 * one for EvThresholdType (LEVEL is 1, RANGE is 2). Any constant not listed maps to 0.
 */
package settings.mapping;

import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit;
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType;

/**
 * Switch mappings for distance units and EV threshold types.
 */
public abstract class UnitSettingsMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized from values().length so every ordinal is a valid index, even one with
        // no case number.
        int[] distanceUnitMapping = new int[DistanceUnit.values().length];
        try {
            distanceUnitMapping[DistanceUnit.MILES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Separate try blocks keep MILES mapped even when KM is missing and throws
        // NoSuchFieldError.
        try {
            distanceUnitMapping[DistanceUnit.KM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = distanceUnitMapping;
        int[] thresholdTypeMapping = new int[EvThresholdType.values().length];
        try {
            thresholdTypeMapping[EvThresholdType.LEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The same rule holds here: a missing RANGE constant leaves LEVEL's entry of 1 in place.
        try {
            thresholdTypeMapping[EvThresholdType.RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = thresholdTypeMapping;
    }
}
