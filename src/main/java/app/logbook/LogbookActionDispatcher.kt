/*
 * Wraps one logbook action as a no-argument function. The kind given at construction decides
 * whether invoking it logs out, sends a refresh event, sends a navigation action for the empty
 * event or sends a logout event.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import app.logbook.state.LogbookEmptyEvent
import app.logbook.state.LogbookLogoutEvent
import app.logbook.state.LogbookRefreshEvent
import app.logbook.state.NavigateAction

/** [actionKind] selects which action this instance dispatches. */
class LogbookActionDispatcher(private val viewModel: LogbookViewModel, private val actionKind: Int) : () -> Unit {
    override operator fun invoke() {
        // Kinds 0 and 3 both call logout directly; kind 4 and any other value send the logout
        // event.
        when (actionKind) {
            0 -> {
                viewModel.logout()
            }
            1 -> {
                viewModel.onEvent(LogbookRefreshEvent)
            }
            2 -> {
                viewModel.onEvent(NavigateAction(LogbookEmptyEvent))
            }
            3 -> {
                viewModel.logout()
            }
            4 -> {
                viewModel.onEvent(LogbookLogoutEvent)
            }
            else -> {
                viewModel.onEvent(LogbookLogoutEvent)
            }
        }
    }

}
