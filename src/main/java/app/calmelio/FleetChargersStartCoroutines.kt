/*
 * Starts three coroutines in the given scope that pass logout actions, CalmeLio state and
 * navigation destinations to handler functions, together with the FleetChargersViewModel. They run
 * until the scope is cancelled.
 */
package app.calmelio

import androidx.lifecycle.asFlow

import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun startObservingFleetChargers(
    coroutineScope: CoroutineScope,
    viewModel: FleetChargersViewModel,
) {
    with(coroutineScope) {
        // Unlike the CylaTia version, the logout value is forwarded to the handler instead of
        // being ignored. Each collector runs in its own launch so none blocks the others.
        launch {
            viewModel.logoutViewModel.logoutEvent
                .asFlow()
                .collect { action -> onLogoutAction(viewModel, action) }
        }
        launch {
            viewModel.calmeLioViewModel.state
                .collect { state -> onCalmeLioStateChanged(viewModel, state) }
        }
        launch {
            viewModel.calmeLioViewModel.navigationEvent
                .asFlow()
                .collect { destination -> onNavigate(viewModel, destination) }
        }
    }
}
