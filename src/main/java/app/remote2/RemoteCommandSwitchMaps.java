/*
 * Fills two ordinal lookup tables once, during static initialization. $EnumSwitchMapping$0 maps
 * the four listed RemoteControl constants to 1–4, and $EnumSwitchMapping$1 maps seventeen DoorAjar
 * constants to 1–17. Slots are located through ordinal() when the class loads, so each branch
 * number stays tied to a constant's name rather than to its declaration position. Constants not
 * listed keep 0.
 */
package app.remote2;

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl;
import com.melbevan.weldevex.lib.network.response.DoorAjar;

// Ordinal-to-branch tables for when-expressions over RemoteControl and DoorAjar.
public abstract class RemoteCommandSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The length comes from values(), so every ordinal is in range; for example, if
        // RemoteControl had six constants, two slots would stay 0.
        int[] controls = new int[RemoteControl.values().length];
        // Each assignment has its own try, so a constant that is missing throws NoSuchFieldError,
        // which is caught and leaves only that slot at 0.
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
        // Second table, filled the same way and sized from DoorAjar values().
        int[] doors = new int[DoorAjar.values().length];
        try {
            doors[DoorAjar.DRIVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.FRONT_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.FRONT_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.FRONT_PASSENGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.HOOD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.INNER_TAILGATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.REAR_CARGO_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.REAR_CARGO_RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.REAR_LEFT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.REAR_RIGHT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.SLIDING_LEFT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.SLIDING_RIGHT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.TAILGATE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        // UNKNOWN, UNKNOWN_FRONT, UNKNOWN_REAR and ALL_DOORS still get their own numbers 14 to 17,
        // which keeps them distinct from the 0 of unlisted constants.
        try {
            doors[DoorAjar.UNKNOWN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.UNKNOWN_FRONT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.UNKNOWN_REAR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            doors[DoorAjar.ALL_DOORS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        // Assigned once, after all seventeen slots are written.
        $EnumSwitchMapping$1 = doors;
    }
}
