/*
 * Builds, once at class load, a second ordinal-to-case table for the same ten MessageType
 * constants in another order: SERVICE_RULES is 7 here and 10 in MessageTypeMapping, and
 * SAFETY_RECALLS moves from 7 to 8. A switch must read the table built for it, since the same
 * constant maps to a different case number in each.
 */
package app.messages.mapping;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;

// Maps MessageType ordinals to switch case indices.
public abstract class MessageTypeMappingAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per constant; ordinals left unset stay 0 and select the default branch, and a
        // NoSuchFieldError on any line below skips only that one entry.
        int[] is = new int[MessageType.values().length];
        try {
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
            is[MessageType.SERVICE_RULES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.SAFETY_RECALLS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.LOW_CHARGE_12V_BATTERY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.MISUSE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
