/*
 * Builds three lookup tables at class load, one each for condition types, vehicle health
 * categories and issue sources. Each table is indexed by a constant's ordinal and holds case
 * numbers counting up from 1 in the order listed. Any constant not listed reads as 0. Class
 * initialization finishes all three tables before any code can read them.
 */
package app.fleet.mappings;

import com.melbevan.weldevex.lib.model.fleet.ConditionTypeName;
import com.melbevan.weldevex.lib.model.fleet.IssueSource;
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory;

public abstract class FleetEnumMappings {
    /**
     * Indexed by ConditionTypeName ordinal; four condition types map to 1 through 4.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by VehicleHealthCategory ordinal; five categories map to 1 through 5.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by IssueSource ordinal; seven sources map to 1 through 7.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The length follows the enum at run time, so a constant added to the enum later reads as
        // 0 instead of going out of bounds.
        int[] conditionTypes = new int[ConditionTypeName.values().length];
        // If a listed constant no longer exists, NoSuchFieldError skips that one entry and leaves
        // the rest of the table usable.
        try {
            conditionTypes[ConditionTypeName.TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            conditionTypes[ConditionTypeName.OIL_LIFE_REMAINING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            conditionTypes[ConditionTypeName.ENGINE_HOURS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            conditionTypes[ConditionTypeName.ODOMETER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = conditionTypes;
        // This second table is built the same way; OVERDUE, for example, reads as 3.
        int[] healthCategories = new int[VehicleHealthCategory.values().length];
        try {
            healthCategories[VehicleHealthCategory.ACTION_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            healthCategories[VehicleHealthCategory.ACTION_SOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            healthCategories[VehicleHealthCategory.OVERDUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            healthCategories[VehicleHealthCategory.OFF_THE_ROAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            healthCategories[VehicleHealthCategory.GOOD_TO_GO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = healthCategories;
        // Looking up TELEMATICS in this table returns 3, and DIAGNOSTICS returns 7.
        int[] issueSources = new int[IssueSource.values().length];
        try {
            issueSources[IssueSource.USER_GENERATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            issueSources[IssueSource.DRIVER_REPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            issueSources[IssueSource.TELEMATICS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            issueSources[IssueSource.RECALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            issueSources[IssueSource.SERVICE_RULE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            issueSources[IssueSource.PROGNOSTICS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            issueSources[IssueSource.DIAGNOSTICS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$2 = issueSources;
    }

}
