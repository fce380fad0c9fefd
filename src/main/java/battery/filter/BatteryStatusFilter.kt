/*
 * Sorts and filters vehicle battery entries against the user's EV threshold setting, and builds
 * the sort menu. sort chooses a battery-level or a range comparator from the threshold type and
 * applies the requested order. matches returns true when no chips are selected. Otherwise it
 * builds a second instance with variant 1 for level or 2 otherwise, whose matchesFilter compares
 * that value with the user's threshold. A vehicle passes if any selected chip matches. toMenu
 * names its two options after the same threshold type.
 */
package battery.filter

import app.battery.status.SwitchLambda
import battery.sort.SortingOrderInvoker
import battery.sort.VehicleSorter
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingMenu
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import app.resources.StringResources
import levelsort.SortBatteryLevel
import rangesort.SortRange
import settings.mapping.UserSettingUseCase

/**
 * The variant field is read only by matchesFilter; sort, matches and toMenu ignore it and read the
 * threshold type from userSettingUseCase instead.
 */
class BatteryStatusFilter(
    private val userSettingUseCase: UserSettingUseCase,
    private val variant: Int
) : BatteryDetailFilter, VehicleSorter {

    override fun sort(
        vehicles: List<*>,
        sortingType: EvThresholdType,
        sortingOrder: SortingOrder
    ): List<VehicleBatteryLevelDetails> {

        // LEVEL selects the battery-level comparator; every other threshold type falls through to
        // the range comparator.
        val comparator = if (sortingType == EvThresholdType.LEVEL)
            SortBatteryLevel(7)
        else
            SortRange(8)

        // sortedWith returns a new list, so the caller's list keeps its order.
        return (vehicles as List<VehicleBatteryLevelDetails>).sortedWith(
            comparator.comparatorFor(sortingOrder)
        )
    }

    // Variant 1 checks the battery level, any other variant the remaining range
    fun matchesFilter(
        filter: EvFilterChipType,
        vehicle: VehicleBatteryLevelDetails
    ) : Boolean {
        // The threshold is fetched once per call and serves as the boundary for both level and
        // range comparisons.
        val userSetThreshold = userSettingUseCase.getEvThresholdValue(null)

        return when (variant) {
            1 -> {
                // If batteryRemaining is null, the safe call yields a null value, which only the
                // NO_DATA chip accepts.
                val valueToCheck = vehicle.batteryRemaining?.level
                when (filter) {
                    EvFilterChipType.BELOW -> {
                        // The boundary counts as below: with a threshold of 20, a level of 20
                        // passes BELOW and fails ABOVE, while 21 passes ABOVE; a null level fails
                        // both.
                        valueToCheck?.toInt()?.let {
                            it <= userSetThreshold
                        } ?: false
                    }
                    EvFilterChipType.ABOVE -> {
                        valueToCheck?.toInt()?.let {
                            it > userSetThreshold
                        } ?: false
                    }
                    EvFilterChipType.NO_DATA -> {
                        valueToCheck == null
                    }
                    else -> false
                }
            }

            else -> {
                // Either a null batteryRemaining or a null rangeRemaining leaves valueToCheck
                // null, so the vehicle counts as NO_DATA.
                val valueToCheck =
                    vehicle.batteryRemaining?.rangeRemaining?.toInt()
                when (filter) {
                    EvFilterChipType.BELOW -> {
                        valueToCheck?.let {
                            it <= userSetThreshold
                        } ?: false
                    }
                    EvFilterChipType.ABOVE -> {
                        valueToCheck?.let {
                            it > userSetThreshold
                        } ?: false
                    }
                    EvFilterChipType.NO_DATA -> {
                        valueToCheck == null
                    }
                    else -> false
                }
            }
        }

    }

    override fun matches(
        selectedFilters: HashSet<EvFilterChipType>,
        vehicle: VehicleBatteryLevelDetails
    ): Boolean {
        // An empty selection passes every vehicle without reading any setting.
        if (selectedFilters.isEmpty()) {
            return true
        }
        // The threshold type is re-read and a fresh filter built for each vehicle checked, so the
        // variant given to this instance plays no part here.
        val variantFilter = if (userSettingUseCase.getEvThresholdType() == EvThresholdType.LEVEL)
            BatteryStatusFilter(userSettingUseCase, 1)
        else
            BatteryStatusFilter(userSettingUseCase, 2)
        // Chips combine with OR: selecting BELOW and NO_DATA passes vehicles at or under the
        // threshold as well as those with no value.
        return if (selectedFilters.any { variantFilter.matchesFilter(it, vehicle) }) {
            true
        } else {
            false
        }
    }

    /**
     * mapOf keeps insertion order, so the low-to-high entry, whose invoker gets 1, comes before
     * the high-to-low entry, whose invoker gets 0.
     */
    override fun toMenu(onSortingClicked: SwitchLambda): SortingMenu {
        val batteryLevelValue = userSettingUseCase.getEvThresholdType()
        return SortingMenu(
            StringResources.sort_by,
            mapOf(
                Pair(
                    if (batteryLevelValue == EvThresholdType.LEVEL) StringResources.battery_low_high else StringResources.range_low_high,
                    SortingOrderInvoker(onSortingClicked, 1)
                ),
                Pair(
                    if (batteryLevelValue == EvThresholdType.LEVEL) StringResources.battery_high_low else StringResources.range_high_low,
                    SortingOrderInvoker(onSortingClicked, 0)
                )
            )
        )
    }
}
