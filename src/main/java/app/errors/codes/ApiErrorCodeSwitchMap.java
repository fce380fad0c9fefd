/*
 * Builds a lookup table once, at class load, indexed by ApiErrorCode ordinal. Four error codes map
 * to the case numbers 1 to 4, and every other constant reads as 0.
 */
package app.errors.codes;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

public abstract class ApiErrorCodeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum as it exists at run time, so any ordinal indexes it.
        int[] errorCodes = new int[ApiErrorCode.values().length];
        // Each entry has its own try, so a constant missing from the run-time enum skips only its
        // entry and class initialization still succeeds.
        try {
            errorCodes[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodes[ApiErrorCode.WRONG_ROLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodes[ApiErrorCode.APP_DISABLED_FOR_FLEET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodes[ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = errorCodes;
    }

}
