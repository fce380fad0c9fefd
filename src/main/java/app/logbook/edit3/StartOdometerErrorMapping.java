package app.logbook.edit3;

import app.logbook.validation.OdometerError;

/**
 * Maps the start-odometer [OdometerError] ordinals to the branch indices of a `when` over it.
 */
public abstract class StartOdometerErrorMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only the three start-odometer errors get branches; every other OdometerError stays 0 and
        // matches none.
        int[] mapping = new int[OdometerError.values().length];
        try {
            mapping[OdometerError.START_ODO_EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OdometerError.START_ODO_NOT_VALID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OdometerError.START_GREATER_THAN_END.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
