/*
 * The array is filled once when the class loads; every code except the two listed stays 0.
 */
package app.errors.mapping2;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Maps ApiErrorCode ordinals to the branch numbers of a when expression.
public abstract class ApiErrorCodeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ApiErrorCode.values().length];
        // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot at
        // 0 and lets the rest load.
        try {
            mapping[ApiErrorCode.APP_DISABLED_FOR_FLEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApiErrorCode.WRONG_ROLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
