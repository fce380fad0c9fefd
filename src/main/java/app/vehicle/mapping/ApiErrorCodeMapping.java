/*
 * Fills a table once at class load, sized to the enum, with two ordinals set to 1 and 2 and all
 * others left 0.
 */
package app.vehicle.mapping;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Maps ApiErrorCode ordinals to the branch indices of a when expression.
public abstract class ApiErrorCodeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ApiErrorCode.values().length];
        // Catching NoSuchFieldError leaves the slot 0 if the constant is absent at runtime, so
        // class initialization does not fail.
        try {
            mapping[ApiErrorCode.DRIVER_RECORD_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
