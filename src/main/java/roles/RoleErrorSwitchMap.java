/*
 * Builds, once at class load, a table indexed by ApiErrorCode ordinal: DRIVER_RECORD_NOT_FOUND
 * gives 1, WRONG_ROLE 2, APP_DISABLED_FOR_FLEET 3, APP_UNABLE_TO_RESOLVE_USER_ROLE 4, and all
 * other codes 0.
 */
package roles;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Maps ApiErrorCode ordinals to the branch indices of a when-expression.
public abstract class RoleErrorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ApiErrorCode.values().length];
        // Each assignment is guarded on its own, so an enum constant missing at run time leaves
        // just its slot at 0.
        try {
            mapping[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.WRONG_ROLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.APP_DISABLED_FOR_FLEET.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
