/*
 * Acts as a one-argument function whose kind, fixed at construction, decides what happens to the
 * argument. Kinds 0 to 2 return a copy of the given screen state with one change. Kinds 3 to 5
 * cast the argument and pass it to the view model as a state update or an event.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import app.classification.ClassificationType
import app.logbook.state.LogBookScreenUiState
import app.logbook.state.NavigateAction
import app.logbook.state.NavigateToTripDetails
import app.logbook.state.OnFetchTrips

/** [kind] selects which update or event this instance applies. */
class LogbookStateUpdater(private val viewModel: LogbookViewModel, private val kind: Int) : (Any?) -> Any {
    override operator fun invoke(arg: Any?): Any {
        // An argument of the wrong type for the kind throws a ClassCastException.
        return when (kind) {
            0 -> {
                val base = arg as LogBookScreenUiState
                // The content comes from the view model's current state, not from the passed
                // state.
                base.copy(content = viewModel.state.value.content.copy(isLoading = true))
            }
            1 -> {
                val base = arg as LogBookScreenUiState
                base.copy(
                    content = viewModel.state.value.content.copy(
                        nextPage = "",
                        isEndReached = false
                    )
                )
            }
            2 -> {
                val base = arg as LogBookScreenUiState
                base.copy(isGermany = viewModel.getCurrentCountryUseCase.invoke())
            }
            3 -> {
                viewModel.setState(ChargeHistoryUpdate(arg as Boolean, 0))
            }
            4 -> {
                viewModel.onEvent(OnFetchTrips(arg as ClassificationType))
            }
            else -> {
                viewModel.onEvent(NavigateAction(NavigateToTripDetails(arg as String)))
            }
        }
    }
}
