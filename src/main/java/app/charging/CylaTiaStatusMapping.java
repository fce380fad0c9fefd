/*
 * Builds, once at class load, a table from each listed CylaTiaStatus ordinal to a fixed number
 * from 1 to 10 for switch code to read. Slots that are never assigned keep the int default 0.
 */
package app.charging;

import com.melbevan.weldevex.feature.home.charging.model.CylaTiaStatus;

// Maps CylaTiaStatus ordinals to switch branch numbers.
public abstract class CylaTiaStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every ordinal indexes within range.
        int[] mapping = new int[CylaTiaStatus.values().length];
        // Each constant has its own try, so a constant missing at runtime skips only its own slot
        // and the rest still fill. For example, CHARGING's slot holds 1 and UNKNOWN's holds 10.
        try {
            mapping[CylaTiaStatus.CHARGING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.RESERVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.PREPARING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.SUSPENDEDEVSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.SUSPENDEDEV.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.FINISHING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.FAULTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.UNAVAILABLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CylaTiaStatus.UNKNOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every slot is written.
        $EnumSwitchMapping$0 = mapping;
    }
}
