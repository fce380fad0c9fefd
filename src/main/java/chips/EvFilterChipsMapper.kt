package chips

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import filters.FilterChipClickListener

/**
 * Builds the battery filter chips shown above the vehicle list; null when no chips are shown.
 */
interface EvFilterChipsMapper {
    fun getChips(
        onFilterChipClicked: FilterChipClickListener,
        selectedFilters: HashSet<EvFilterChipType>,
        vehicleDetailsArgs: List<*>,
    ): Set<ChipData>?
}
