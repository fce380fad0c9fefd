/*
 * Reducer for the location search state, built from vehicle locations grouped under headers.
 */
package app.location.flow

import app.map.vehiclelocation.LocationSearchUiState
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.HeaderItem
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo as VehicleLocationModel

class StateUpdate(
    val map: Map<HeaderItem, Collection<VehicleLocationModel>>,
    val text: String,
    val kind: Int,
) : (LocationSearchUiState) -> LocationSearchUiState {
    override fun invoke(state: LocationSearchUiState): LocationSearchUiState = when (kind) {
        // Kind 0 fills both item maps and the empty-state text; any other kind updates only
        // filteredItems and the query. initialItems hold sets, so equal entries collapse: [A, A,
        // B] becomes {A, B} there but stays [A, A, B] in filteredItems.
        0 -> state.copy(
            initialItems = map.mapValues { it.value.toSet() },
            filteredItems = map.mapValues { it.value.toList() },
            emptyStateText = text
        )
        else -> state.copy(filteredItems = map.mapValues { it.value.toList() }, query = text)
    }
}
