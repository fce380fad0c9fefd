package app.logbook.edit3;

import app.logbook.edit.OdometerValidationError;

/**
 * Maps the start-odometer [OdometerValidationError] ordinals to the branch indices of a `when` over it.
 */
public abstract class StartOdometerErrorMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only the three start-odometer errors get branches; every other OdometerValidationError stays 0 and
        // matches none.
        int[] mapping = new int[OdometerValidationError.values().length];
        try {
            mapping[OdometerValidationError.START_ODO_EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OdometerValidationError.START_ODO_NOT_VALID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OdometerValidationError.START_GREATER_THAN_END.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
