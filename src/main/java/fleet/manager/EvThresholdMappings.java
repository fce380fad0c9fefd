/*
 * Builds one table at class load that maps an EvThresholdType ordinal to a case number: LEVEL
 * gives 1, RANGE gives 2 and any other constant gives 0.
 */
package fleet.manager;

import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType;

/**
 * Switch mapping for EV threshold types.
 */
public abstract class EvThresholdMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] thresholdTypeMapping = new int[EvThresholdType.values().length];
        try {
            thresholdTypeMapping[EvThresholdType.LEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry has its own try block, so a missing RANGE constant still leaves LEVEL mapped.
        try {
            thresholdTypeMapping[EvThresholdType.RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = thresholdTypeMapping;
    }
}
