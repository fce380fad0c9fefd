package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import app.logbook.edit2.LogbookEditDetailsUiState

// Builds the new state from the view model's current state, not from the passed one.
internal class UpdateTripState(
    val viewModel: LogbookEditDetailsViewModel,
    val tripWithStart: LogbookTrip,
    val updatedTrip: LogbookTrip
) : (LogbookEditDetailsUiState) -> LogbookEditDetailsUiState {
    override fun invoke(state: LogbookEditDetailsUiState): LogbookEditDetailsUiState {
        val content = viewModel.state.value.content
        // The trip comes from tripWithStart, while the initial start and end steps come from
        // updatedTrip, so the two may differ.
        return LogbookEditDetailsUiState.of(content.copy(trip = tripWithStart, initialStartStep = updatedTrip.start, initialEndStep = updatedTrip.end))
    }
}
