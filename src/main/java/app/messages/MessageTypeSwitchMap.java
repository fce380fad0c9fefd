/*
 * Lookup array, indexed by MessageType ordinal, that gives IMPACT case 1, TYRE_PRESSURE 2 and
 * LOW_CHARGE_12V_BATTERY 3; every other type stays 0.
 */
package app.messages;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;

/** Maps message type ordinals to switch case indices. */
public abstract class MessageTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageType.values().length];
        // Catching NoSuchFieldError for each constant keeps the static setup going if that
        // constant is absent at run time.
        try {
            mapping[MessageType.IMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.TYRE_PRESSURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.LOW_CHARGE_12V_BATTERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
