/*
 * Reducer that resets the error to NoError and marks the state as loading, leaving trips and the
 * selected date as they were.
 */
package app.locationhistory

import app.model.LocationHistoryUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ClearErrorStateReducer : (LocationHistoryUiState) -> LocationHistoryUiState {
    override fun invoke(it: LocationHistoryUiState): LocationHistoryUiState = it.copy(errorState = ErrorState.NoError, isLoading = true)

    companion object {
        @JvmField
        val instance = ClearErrorStateReducer()
    }
}
