/*
 * Builds a lookup table from each ApiErrorCode ordinal to a case number from 1 to 5, so a switch
 * on an error code can branch on a plain int. Codes not listed keep 0.
 */
package app.errormap;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

public abstract class ErrorCodeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ApiErrorCode.values().length];
        // Each entry is set in its own try so that if a listed constant is absent from the loaded
        // enum, only that entry stays 0 and class initialization still succeeds.
        try {
            is[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCode.WRONG_ROLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCode.APP_DISABLED_FOR_FLEET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCode.FORBIDDEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
