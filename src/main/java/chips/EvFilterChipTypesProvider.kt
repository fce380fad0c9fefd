package chips

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType

/**
 * Tells which battery filter chips to offer for a list of vehicles.
 */
interface EvFilterChipTypesProvider {
    fun getChipTypes(vehicleDetailsArgs: List<*>): Set<EvFilterChipType>
}
