/*
 * Fills, at class load, a table from ten MessageType ordinals to the numbers 1 to 10 in the order
 * listed, from MISUSE at 1 through LOW_CHARGE_12V_BATTERY at 10. Switch code reads the number for
 * a constant through its ordinal.
 */
package app.evtalia;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;

// Maps MessageType ordinals to switch branch numbers.
public abstract class MessageTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots of unlisted constants stay 0. So do slots of listed constants missing at runtime,
        // because each NoSuchFieldError is caught separately.
        int[] mapping = new int[MessageType.values().length];
        try {
            mapping[MessageType.MISUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.IMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.NOT_PLUGGED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.CHARGE_FAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.LOW_RANGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.LOW_CHARGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.TYRE_PRESSURE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.SERVICE_RULES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.SAFETY_RECALLS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.LOW_CHARGE_12V_BATTERY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Assigned after all ten writes, so any reader sees the finished table.
        $EnumSwitchMapping$0 = mapping;
    }
}
