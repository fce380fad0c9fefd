/*
 * Lookup table from ApiErrorCode ordinal to a case number: DRIVER_RECORD_NOT_FOUND maps to 1,
 * APP_UNABLE_TO_RESOLVE_USER_ROLE maps to 2, and every other code maps to 0.
 */
package app.rolemap;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

public abstract class RoleErrorMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ApiErrorCode.values().length];
        try {
            is[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
