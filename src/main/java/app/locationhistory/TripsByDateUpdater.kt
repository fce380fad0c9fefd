/*
 * Reducer that shows the cached trips for one day key and clears any error; a missing key and a
 * stored null both leave trips null, and isLoading is kept.
 */
package app.locationhistory

import app.model.LocationHistoryUiState
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class TripsByDateUpdater(
    private val viewModel: LocationHistoryViewModel,
    private val dateTimeInMillis: Long
) : (LocationHistoryUiState) -> LocationHistoryUiState {
    override fun invoke(it: LocationHistoryUiState): LocationHistoryUiState = it.copy(
        errorState = ErrorState.NoError,
        trips = viewModel.tripsData[dateTimeInMillis]
    )
}
