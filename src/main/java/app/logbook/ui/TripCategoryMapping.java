/*
 * Builds the table once at class load; each constant is found by name, so reordering TripCategory
 * keeps every constant on the same case label.
 */
package app.logbook.ui;

import com.melbevan.weldevex.lib.model.logbook.TripCategory;

// Maps TripCategory ordinals to the case numbers used by switch statements.
public abstract class TripCategoryMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots start at 0, and a constant missing at run time is caught and left at 0.
        int[] mapping = new int[TripCategory.values().length];
        try {
            mapping[TripCategory.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripCategory.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripCategory.COMMUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripCategory.PERSONAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripCategory.NOT_DRIVING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
