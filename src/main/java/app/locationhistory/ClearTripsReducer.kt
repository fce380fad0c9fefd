/*
 * Reducer that drops the trip list by setting trips to null and ends loading; error and selected
 * date stay unchanged.
 */
package app.locationhistory

import app.model.LocationHistoryUiState

class ClearTripsReducer : (LocationHistoryUiState) -> LocationHistoryUiState {
    override fun invoke(it: LocationHistoryUiState): LocationHistoryUiState = it.copy(trips = null, isLoading = false)

    companion object {
        @JvmField
        val instance = ClearTripsReducer()
    }
}
