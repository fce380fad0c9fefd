/*
 * Holds search screen state: vehicle locations as sets keyed by header, a second header-keyed map
 * of lists for filtered results, the query and empty-state text.
 */
package app.map.vehiclelocation

import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.HeaderItem
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo as VehicleLocationModel
import ui.UiState2

data class LocationSearchUiState(
    val initialItems: Map<HeaderItem, Set<VehicleLocationModel>>,
    val filteredItems: Map<HeaderItem, List<VehicleLocationModel>>,
    val query: String,
    val emptyStateText: String,
) : UiState2
