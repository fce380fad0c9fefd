/*
 * Declares how vehicle battery rows are sorted and offered. sort turns a raw list, an
 * EvThresholdType and a SortingOrder into VehicleBatteryLevelDetails, and toMenu builds a
 * SortingMenu from a SwitchLambda.
 */
package battery.sort;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingMenu;
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder;
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails;
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType;

import app.battery.status.SwitchLambda;

import java.util.List;

public interface VehicleSorter {
    List<VehicleBatteryLevelDetails> sort(
            List vehicles,
            EvThresholdType threshold,
            SortingOrder order);

    SortingMenu toMenu(SwitchLambda openSheet);
}
