/*
 * Orders VehicleBatteryLevelDetails by a primary comparator and, only on a tie, by a battery
 * figure taken from getBatteryRemaining. The mode picks both the figure and the direction. Mode 0
 * compares range remaining and mode 1 compares level. Mode 2 compares range with the arguments
 * swapped, and any other value compares level with the arguments swapped. A vehicle without
 * battery info yields a null Integer, so the tie-breaker must accept nulls.
 */
package battery.sort;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails;
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo;

import java.util.Comparator;

public final class BatteryLevelComparator implements Comparator<VehicleBatteryLevelDetails> {
    /**
     * Decides the order first, and the battery figure is consulted only when this returns 0.
     */
    public final Comparator<VehicleBatteryLevelDetails> primaryComparator;
    public final int mode;
    /**
     * Receives null Integers whenever a vehicle has no battery info.
     */
    public final Comparator<Integer> tieBreaker;

    public BatteryLevelComparator(
            Comparator<VehicleBatteryLevelDetails> primaryComparator,
            Comparator<Integer> tieBreaker,
            int mode
    ) {
        this.mode = mode;
        this.tieBreaker = tieBreaker;
        this.primaryComparator = primaryComparator;
    }

    /**
     * Example in mode 0 with a natural-order tie-breaker: on a primary tie, if second has range
     * 120 and first has 80, the result is positive. Mode 2 instead compares 80 against 120 and
     * returns a negative result.
     */
    @Override
    public final int compare(
            VehicleBatteryLevelDetails second,
            VehicleBatteryLevelDetails first
    ) {
        switch (mode) {
            case 0: {
                var compare = primaryComparator.compare(second, first);
                if (compare == 0) {
                    VehicleRangeLevelInfo secondBattery = second.getBatteryRemaining();
                    Integer secondRange = secondBattery != null ? secondBattery.getRangeRemaining() : null;
                    VehicleRangeLevelInfo firstBattery = first.getBatteryRemaining();
                    Integer firstRange = firstBattery != null ? firstBattery.getRangeRemaining() : null;
                    compare = this.tieBreaker.compare(secondRange, firstRange);
                }

                return compare;
            }
            // Same as mode 0, except that ties are broken on getLevel instead of range remaining.
            case 1: {
                var compare = this.primaryComparator.compare(second, first);
                if (compare == 0) {
                    VehicleRangeLevelInfo secondBattery = second.getBatteryRemaining();
                    Integer secondLevel = secondBattery != null ? secondBattery.getLevel() : null;
                    VehicleRangeLevelInfo firstBattery = first.getBatteryRemaining();
                    Integer firstLevel = firstBattery != null ? firstBattery.getLevel() : null;
                    compare = this.tieBreaker.compare(secondLevel, firstLevel);
                }

                return compare;
            }
            case 2: {
                var compare = primaryComparator.compare(second, first);
                if (compare == 0) {
                    // Tie-break in reverse order
                    VehicleRangeLevelInfo firstBattery = first.getBatteryRemaining();
                    Integer firstRange = firstBattery != null ? firstBattery.getRangeRemaining() : null;
                    VehicleRangeLevelInfo secondBattery = second.getBatteryRemaining();
                    Integer secondRange = secondBattery != null ? secondBattery.getRangeRemaining() : null;
                    compare = this.tieBreaker.compare(firstRange, secondRange);
                }

                return compare;
            }
            // Every mode above 2 falls here, comparing level with first and second swapped as in
            // mode 2.
            default: {
                var compare = primaryComparator.compare(second, first);
                if (compare == 0) {
                    // Tie-break in reverse order
                    VehicleRangeLevelInfo firstBattery = first.getBatteryRemaining();
                    Integer firstLevel = firstBattery != null ? firstBattery.getLevel() : null;
                    VehicleRangeLevelInfo secondBattery = second.getBatteryRemaining();
                    Integer secondLevel = secondBattery != null ? secondBattery.getLevel() : null;
                    compare = this.tieBreaker.compare(firstLevel, secondLevel);
                }

                return compare;
            }
        }
    }
}
