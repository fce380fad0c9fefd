/*
 * Builds, once at class load, a table indexed by ApiErrorCode ordinal: DRIVER_RECORD_NOT_FOUND
 * gives 1, WRONG_ROLE 2, DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE 3, and every other constant 0.
 */
package brivitro;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Maps ApiErrorCode ordinals to the branch indices of a when-expression.
public abstract class DriverErrorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ApiErrorCode.values().length];
        // Each assignment sits in its own try, so a constant absent from the enum at run time only
        // leaves its own slot at 0.
        try {
            mapping[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.WRONG_ROLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
