package levelsort

import battery.sort.ComparatorFactory
import battery.sort.SortingComparators
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails

/** The battery level order for the chosen sorting order. */
class SortBatteryLevel(private val kind: Int) : ComparatorFactory {
    override fun comparatorFor(order: SortingOrder): Comparator<VehicleBatteryLevelDetails> =
        if (order == SortingOrder.LOW_TO_HIGH) SortingComparators.levelAscending else SortingComparators.levelDescending
}
