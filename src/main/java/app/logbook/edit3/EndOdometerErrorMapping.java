package app.logbook.edit3;

import app.logbook.edit.OdometerValidationError;

/**
 * Maps the end-odometer [OdometerValidationError] ordinals to the branch indices of a `when` over it.
 */
public abstract class EndOdometerErrorMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only the three end-odometer errors get branches; every other OdometerValidationError stays 0 and
        // matches none.
        int[] mapping = new int[OdometerValidationError.values().length];
        try {
            mapping[OdometerValidationError.END_ODO_EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OdometerValidationError.END_ODO_NOT_VALID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OdometerValidationError.END_LESS_THAN_START.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
