/*
 * Builds two independent tables when the class first loads: one indexed by UserRole ordinal, the
 * other by MessageType ordinal. Each slot holds the 1-based branch number of its when expression,
 * or 0 for a constant that is not listed.
 */
package app.messages.mapping2;

import com.melbevan.weldevex.lib.model.evtaLia.MessageType;
import com.melbevan.weldevex.lib.model.user.UserRole;

// Maps UserRole and MessageType ordinals to the branch numbers of when expressions.
public abstract class UserRoleMessageTypeMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // FLEET_MANAGER maps to 1 and DRIVER to 2; every other role, UNKNOWN included, keeps 0.
        int[] roleMapping = new int[UserRole.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            roleMapping[UserRole.FLEET_MANAGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roleMapping[UserRole.DRIVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = roleMapping;
        // The ten message types get branches 1 to 10 in the order listed, from MISUSE to
        // LOW_CHARGE_12V_BATTERY; for example, TYRE_PRESSURE selects branch 7.
        int[] messageTypeMapping = new int[MessageType.values().length];
        try {
            messageTypeMapping[MessageType.MISUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.IMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.NOT_PLUGGED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.CHARGE_FAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.LOW_RANGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.LOW_CHARGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.TYRE_PRESSURE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.SERVICE_RULES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.SAFETY_RECALLS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMapping[MessageType.LOW_CHARGE_12V_BATTERY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = messageTypeMapping;
    }
}
