package app.model

import app.state.UiState
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/*
* user interface state data class for the Location History feature,
* containing the properties necessary to define the UI for
* the Location History view
*
* @property  errorState
* @property  trips
* @property  isLoading
* @property  selectedDateAndTime
* */
data class LocationHistoryUiState (
    val errorState: ErrorState,
    val trips: List<LocationHistoryTripData>?,
    val isLoading: Boolean,
    val selectedDateAndTime: FormattedDateAndTime?

) : UiState
