/*
 * Builds once an int table indexed by ApiErrorCode ordinal, with VEHICLE_IDENTIFIER_NOT_FOUND as 1
 * and DRIVER_RECORD_NOT_FOUND as 2; every other code keeps 0.
 */
package app.vehicle.errors;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Ordinal-to-branch table for when-expressions over ApiErrorCode.
public abstract class ErrorCodeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] errorCodes = new int[ApiErrorCode.values().length];
        // The try lets a constant that is absent at run time throw NoSuchFieldError, which is
        // swallowed so the other slot is still filled.
        try {
            errorCodes[ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodes[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = errorCodes;
    }
}
