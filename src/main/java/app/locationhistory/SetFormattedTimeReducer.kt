/*
 * Reducer that sets the selected date and time to the given value, where null clears it; every
 * other field is copied unchanged.
 */
package app.locationhistory

import app.model.LocationHistoryUiState
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime

class SetFormattedTimeReducer(
    private val formattedDateAndTime: FormattedDateAndTime?,
    private val sourceId: Int
) : (LocationHistoryUiState) -> LocationHistoryUiState {
    /**
     * Each sourceId branch copies the same value.
     */
    override fun invoke(it: LocationHistoryUiState): LocationHistoryUiState = when (sourceId) {
        0 -> it.copy(selectedDateAndTime = formattedDateAndTime)
        else -> it.copy(selectedDateAndTime = formattedDateAndTime)
    }
}
