/*
 * Builds an ordinal table for a switch with one case: MISUSE maps to 1 and every other constant
 * stays 0, the default branch.
 */
package app.messages.mapping;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;

// Maps MessageType ordinals to switch case indices.
public abstract class MisuseMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[MessageType.values().length];
        try {
            is[MessageType.MISUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
