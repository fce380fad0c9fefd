package comparison

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails

/**
 * Orders battery details on one value, compared with valueComparator, as picked by mode: 2 on
 * remaining range and 3 on level; 4 on range and 5 on level with the arguments swapped, so that
 * the order is reversed. No other mode is defined here, and one throws IllegalArgumentException.
 */
class CaseInsensitiveComparator(
    private val valueComparator: Comparator<Int?>,
    private val mode: Int
) : Comparator<VehicleBatteryLevelDetails> {
    override fun compare(first: VehicleBatteryLevelDetails, second: VehicleBatteryLevelDetails): Int =
        when (mode) {
            2 -> valueComparator.compare(first.batteryRemaining?.rangeRemaining, second.batteryRemaining?.rangeRemaining)
            3 -> valueComparator.compare(first.batteryRemaining?.level, second.batteryRemaining?.level)
            4 -> valueComparator.compare(second.batteryRemaining?.rangeRemaining, first.batteryRemaining?.rangeRemaining)
            5 -> valueComparator.compare(second.batteryRemaining?.level, first.batteryRemaining?.level)
            else -> throw IllegalArgumentException("No order defined for mode $mode")
        }
}
