/*
 * Numbers only three MessageType constants: TYRE_PRESSURE 1, SERVICE_RULES 2 and SAFETY_RECALLS 3,
 * and every other ordinal stays 0. The same constants get 7, 8 and 9 in MessageTypeMapping.
 */
package app.evtalia;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;

// Maps a subset of MessageType ordinals to switch branch numbers.
public abstract class MessageTypeSubsetMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageType.values().length];
        try {
            mapping[MessageType.TYRE_PRESSURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.SERVICE_RULES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.SAFETY_RECALLS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
