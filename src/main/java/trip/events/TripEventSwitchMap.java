/*
 * Maps each TripEventType ordinal to a case number from 1 to 4 for switch dispatch; the ordinals
 * of any other constants stay 0.
 */
package trip.events;

import com.melbevan.weldevex.feature.vehicle.location.history.model.TripEventType;

public abstract class TripEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TripEventType.values().length];
        // Separate try blocks let a constant missing at run time be skipped, leaving its slot 0,
        // without stopping the rest.
        try {
            mapping[TripEventType.SPEEDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripEventType.SPEEDING_OVER_POSTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripEventType.SEATBELT_OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripEventType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
