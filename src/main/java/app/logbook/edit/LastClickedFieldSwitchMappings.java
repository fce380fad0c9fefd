/*
 * Fills one ordinal-indexed table at class initialization, mapping LastClickedField.START to 1 and
 * END to 2. Any other constant's slot stays 0, and a constant missing at run time leaves its slot
 * at 0 without failing initialization.
 */
package app.logbook.edit;

import com.melbevan.weldevex.lib.model.navigation.LastClickedField;

// Ordinal-to-branch table for switches over LastClickedField.
public abstract class LastClickedFieldSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] fieldMapping = new int[LastClickedField.values().length];
        try {
            fieldMapping[LastClickedField.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldMapping[LastClickedField.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = fieldMapping;
    }
}
