/*
 * Builds, at class load, a table giving four ApiErrorCode constants the case labels 1 to 4, looked
 * up by name so enum order does not matter.
 */
package app.mapping4;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Maps ApiErrorCode ordinals to the case numbers used by switch statements.
public abstract class ApiErrorCodeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to every ApiErrorCode, so codes not listed here stay 0 and match no case.
        int[] mapping = new int[ApiErrorCode.values().length];
        try {
            mapping[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApiErrorCode.WRONG_ROLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApiErrorCode.APP_DISABLED_FOR_FLEET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
