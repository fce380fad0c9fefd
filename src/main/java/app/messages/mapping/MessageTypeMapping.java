/*
 * Builds, once at class load, a table indexed by MessageType ordinal that turns ten constants into
 * switch case numbers 1 to 10. Each lookup reads the table at a constant's ordinal, so IMPACT
 * gives 5 and SAFETY_RECALLS gives 7.
 */
package app.messages.mapping;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;

// Maps MessageType ordinals to switch case indices.
public abstract class MessageTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the number of constants so every ordinal is a valid index; a constant not
        // assigned below keeps 0, which the switch treats as its default branch.
        int[] is = new int[MessageType.values().length];
        try {
            // Each assignment sits in its own try so that a constant absent at runtime raises
            // NoSuchFieldError for that line only and the rest of the table is still filled.
            is[MessageType.NOT_PLUGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.CHARGE_FAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.LOW_RANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.LOW_CHARGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.IMPACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.TYRE_PRESSURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.SAFETY_RECALLS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.LOW_CHARGE_12V_BATTERY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.MISUSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.SERVICE_RULES.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
