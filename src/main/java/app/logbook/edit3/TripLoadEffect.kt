package app.logbook.edit3

import androidx.compose.runtime.State
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import ui.dialog.LogbookDetailsState

/** Initialises [viewModel] with the id of the trip held in [uiState], if there is one. */
internal suspend fun TripLoadEffect(
    uiState: State<LogbookDetailsState>,
    viewModel: LogbookDetailsViewModel
) {
    // Reads the state once, at call time. With no trip or no id, initialise is never called.
    uiState.value.content.trip?.id?.let { tripId ->
        viewModel.initialise(tripId)
    }
}
