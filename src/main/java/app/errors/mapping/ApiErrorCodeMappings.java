/*
 * Builds a lookup table once, at class load, indexed by ApiErrorCode ordinal. It uses the same
 * four case numbers as ApiErrorCodeSwitchMap, and every unlisted constant reads as 0.
 */
package app.errors.mapping;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

public abstract class ApiErrorCodeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the run-time enum, so the ordinal of any constant stays within
        // bounds.
        int[] errorCodes = new int[ApiErrorCode.values().length];
        // A NoSuchFieldError from an absent constant is swallowed, which leaves that slot at 0 and
        // keeps the remaining entries.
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
