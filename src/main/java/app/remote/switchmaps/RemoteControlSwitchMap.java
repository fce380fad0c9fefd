/*
 * Builds once, when the class initializes, an int table indexed by RemoteControl ordinal that maps
 * LOCK, UNLOCK, CLIMATE_START and CLIMATE_STOP to 1 through 4.
 */
package app.remote.switchmaps;

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl;

// Ordinal-to-branch table for when-expressions over RemoteControl.
public abstract class RemoteControlSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] controls = new int[RemoteControl.values().length];
        // Each slot is set in its own try, so a constant absent at run time throws
        // NoSuchFieldError, which is swallowed; that slot stays 0 and the rest are still filled.
        try {
            controls[RemoteControl.LOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            controls[RemoteControl.UNLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            controls[RemoteControl.CLIMATE_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            controls[RemoteControl.CLIMATE_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = controls;
    }
}
