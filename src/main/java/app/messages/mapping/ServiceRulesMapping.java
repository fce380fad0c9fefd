/*
 * Builds an ordinal table for a two-case switch: SERVICE_RULES maps to 1, SAFETY_RECALLS to 2, and
 * every other constant stays 0, the default branch.
 */
package app.messages.mapping;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;

// Maps MessageType ordinals to switch case indices.
public abstract class ServiceRulesMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[MessageType.values().length];
        try {
            is[MessageType.SERVICE_RULES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.SAFETY_RECALLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
