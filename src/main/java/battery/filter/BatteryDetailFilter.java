/*
 * Decides whether one vehicle's battery level details pass the given set of selected EV filter
 * chips.
 */
package battery.filter;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType;
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails;

import java.util.HashSet;

public interface BatteryDetailFilter {
    boolean matches(HashSet<EvFilterChipType> selectedChips, VehicleBatteryLevelDetails fleetVehicleBatteryStatus);
}
