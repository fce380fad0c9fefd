package rangesort

import battery.sort.ComparatorFactory
import battery.sort.SortingComparators
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails

/** The remaining range order for the chosen sorting order. */
class SortRange(private val kind: Int) : ComparatorFactory {
    override fun comparatorFor(order: SortingOrder): Comparator<VehicleBatteryLevelDetails> =
        if (order == SortingOrder.LOW_TO_HIGH) SortingComparators.rangeAscending else SortingComparators.rangeDescending
}
