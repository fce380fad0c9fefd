/*
 * Builds, once at class load, a table indexed by ApiErrorCode ordinal that gives 1 for
 * APP_UNABLE_TO_RESOLVE_USER_ROLE, 2 for DRIVER_RECORD_NOT_FOUND and 0 for every other constant.
 */
package alsatia;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Maps ApiErrorCode ordinals to the branch indices of a when-expression.
public abstract class AlsaTiaSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ApiErrorCode.values().length];
        try {
            mapping[ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
