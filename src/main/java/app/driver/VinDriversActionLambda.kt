/*
 * Turns an integer code into one view model call when invoked.
 */
package app.driver

import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import app.base.BackClickedEvent
import app.base.RefreshEvent
import telterex.ClearErrorState
import telterex.StateUpdater

// Runs the view model action selected by [action]
class VinDriversActionLambda(private val viewModel: VinDriversListViewModel, private val action: Int) : Function0<Unit> {
    override fun invoke() {
        // Codes 1 and 3 both refresh, while 2, 4, 5 and 6 log out. Code 7 fetches drivers before
        // it clears the error state, and 8 sets unassigned. Any other code, including a negative
        // one, sets idle.
        when (action) { 0 -> viewModel.onEvent(BackClickedEvent()); 1 -> viewModel.onEvent(RefreshEvent); 2 -> viewModel.logout(); 3 -> viewModel.onEvent(RefreshEvent); 4 -> viewModel.logout(); 5 -> viewModel.logout(); 6 -> viewModel.logout(); 7 -> { viewModel.fetchDrivers(); viewModel.setState(ClearErrorState.instance) }; 8 -> viewModel.setState(StateUpdater.setUnassigned); else -> viewModel.setState(StateUpdater.setIdle) }
    }
}
