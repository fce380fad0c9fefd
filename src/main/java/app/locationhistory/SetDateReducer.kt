/*
 * Reducer that replaces only the selected date, pairing its display text with its epoch-millis
 * value; all other fields, including trips and loading, are copied unchanged.
 */
package app.locationhistory

import app.model.LocationHistoryUiState
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime

class SetDateReducer(
    private val date: String,
    private val selectedDateInMillis: Long
) : (LocationHistoryUiState) -> LocationHistoryUiState {
    override fun invoke(it: LocationHistoryUiState): LocationHistoryUiState = it.copy(
        selectedDateAndTime = FormattedDateAndTime(date, selectedDateInMillis)
    )
}
