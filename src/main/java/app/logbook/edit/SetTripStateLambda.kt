/*
 * Puts the given trip into the edit screen content and returns a new state built from that
 * content.
 */
package app.logbook.edit

import app.logbook.edit2.LogbookEditDetailsUiState
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

/**
 * Represents an operation to set the trip in the screen state
 */
internal class SetTripStateLambda(
        private val model: LogbookEditDetailsViewModel,
        private val trip: LogbookTrip
) : (LogbookEditDetailsUiState) -> LogbookEditDetailsUiState {

    /**
     * The currentState argument is not read; the copy is taken from the view model's state value,
     * which must be a LogbookEditDetailsUiState or the cast fails.
     */
    override fun invoke(currentState: LogbookEditDetailsUiState) =
            with(renderedState) {
                val updatedContent = content.copy(trip = trip)

                LogbookEditDetailsUiState.of(updatedContent)
            }

    private val renderedState: LogbookEditDetailsUiState
        get() = model.state.value as LogbookEditDetailsUiState
}
