/*
 * Reducer that applies a loaded trip list: it clears any error, ends loading and sets both the
 * trips and the selected date.
 */
package app.locationhistory

import app.model.LocationHistoryTripData
import app.model.LocationHistoryUiState
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlin.jvm.internal.Ref

class SetTripsReducer(
    private val formattedDateAndTime: Ref.ObjectRef<FormattedDateAndTime?>,
    private val formattedTripList: List<LocationHistoryTripData>
) : (LocationHistoryUiState) -> LocationHistoryUiState {
    /**
     * The date comes from the ref at the moment the reducer runs, not when it was built, so the
     * caller's last assignment to element wins.
     */
    override fun invoke(it: LocationHistoryUiState): LocationHistoryUiState = it.copy(
        errorState = ErrorState.NoError,
        trips = formattedTripList,
        isLoading = false,
        selectedDateAndTime = formattedDateAndTime.element
    )
}
