/*
 * Fills two int tables indexed by enum ordinal, once at class initialization. EvFilterChipType
 * BELOW, ABOVE and NO_DATA get 1, 2 and 3, and SortingOrder LOW_TO_HIGH and HIGH_TO_LOW get 1 and
 * 2, so switches over either enum branch on those fixed numbers.
 */
package app.battery.status;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType;
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder;

// Ordinal-to-branch tables for switches over the battery status enums.
public abstract class BatteryStatusSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sizing by values().length keeps every ordinal in range, and any constant not listed
        // below keeps slot value 0.
        int[] chipTypeMapping = new int[EvFilterChipType.values().length];
        try {
            // Each store has its own try, so a constant absent at run time (NoSuchFieldError)
            // leaves only its slot at 0 and does not abort class initialization.
            chipTypeMapping[EvFilterChipType.BELOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            chipTypeMapping[EvFilterChipType.ABOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            chipTypeMapping[EvFilterChipType.NO_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = chipTypeMapping;
        int[] sortingMapping = new int[SortingOrder.values().length];
        try {
            sortingMapping[SortingOrder.LOW_TO_HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortingMapping[SortingOrder.HIGH_TO_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = sortingMapping;
    }
}
