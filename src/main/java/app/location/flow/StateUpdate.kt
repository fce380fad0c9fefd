package app.location.flow

import app.map.vehiclelocation.LocationSearchUiState

class StateUpdate(
    val map: Map<String, Any>,
    val text: String?,
    val kind: Int,
) : (LocationSearchUiState) -> LocationSearchUiState {
    /**
     * Kind 0 sets initial items and empty text; any other kind filters and stores text as query.
     */
    override fun invoke(state: LocationSearchUiState): LocationSearchUiState = when (kind) {
        0 -> state.copy(initialItems = map, filteredItems = map, emptyStateText = text)
        else -> state.copy(filteredItems = map, query = text)
    }
}
