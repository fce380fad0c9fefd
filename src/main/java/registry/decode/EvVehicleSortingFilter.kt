package registry.decode

import battery.filter.BatteryStatusFilter
import battery.filter.ChipSetMapper
import battery.sort.VehicleSorter
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import settings.mapping.UserSettingUseCase

/**
 * Maps a fleet's battery details to the filter chips worth showing, with sorting handed to the
 * injected BatteryStatusFilter.
 */
class EvVehicleSortingFilter(
    private val userSettings: UserSettingUseCase,
    private val evVehiclesDataSorting: BatteryStatusFilter
) : ChipSetMapper, VehicleSorter by evVehiclesDataSorting {

    override fun toChipSet(vehicleDetailsArgs: List<*>): Set<EvFilterChipType> {
        // No vehicles means no categories, so no chips.
        if (vehicleDetailsArgs.isEmpty()) return emptySet()

        val thresholdType = userSettings.getEvThresholdType()
        val sortedDetailArgs =
            sort(vehicleDetailsArgs, thresholdType, SortingOrder.LOW_TO_HIGH) as List<VehicleBatteryLevelDetails>
        val chipSetList = sortedDetailArgs.map { vehicle ->
            val subThresholdValue = userSettings.getEvThresholdValue(null)
            val vehicleBatteryRemaining: VehicleRangeLevelInfo? = vehicle.batteryRemaining
            val levelOrRangeValue = if (userSettings.getEvThresholdType() == EvThresholdType.LEVEL) {
                vehicleBatteryRemaining?.level
            } else {
                vehicleBatteryRemaining?.rangeRemaining
            }
            return@map when {
                levelOrRangeValue == null -> EvFilterChipType.NO_DATA
                // Strictly greater: with threshold 20, a value of 20 is BELOW and 21 is ABOVE.
                levelOrRangeValue.toInt() > subThresholdValue -> EvFilterChipType.ABOVE
                else -> EvFilterChipType.BELOW
            }
        }.toSet()
        // Chips are only offered when the vehicles fall into more than one category
        return if (chipSetList.size > 1) chipSetList else emptySet()
    }
}

/**
 * Links a data class to resource classes, grouped per user id.
 */
class TypeTripleRegistry {

    // Keys in the order they were first requested; lookups walk them in this order
    private val userIds = ArrayList<String>()
    private val entriesByUserId = HashMap<String, MutableList<TypeTriple>>()

    @Synchronized
    fun bucketFor(userId: String): MutableList<TypeTriple> {
        // Only the first request adds the id, so lookups keep first-registration order.
        if (!userIds.contains(userId)) userIds.add(userId)
        return entriesByUserId.getOrPut(userId) { ArrayList() }
    }

    @Synchronized
    fun findMatchingEntries(dataClass: Class<out Any>, resourceClass: Class<out Any>): ArrayList<Class<out Any>> {
        val answer = ArrayList<Class<out Any>>()
        for (uId in userIds) {
            val triples = entriesByUserId[uId] ?: continue
            for (triple in triples) {
                if (triple.dataClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(triple.resourceClass) &&
                    !answer.contains(triple.resourceClass)
                ) {
                    answer.add(triple.resourceClass)
                }
            }
        }
        return answer
    }
}
