/*
 * Starts three coroutines in the given scope that forward logout, state and navigation streams
 * from the child view models to DriverCylaTiaViewModel. They run until the scope is cancelled.
 */
package app.calmelio

import androidx.lifecycle.asFlow

import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun startObservingLogoutAndChargingState(
    coroutineScope: CoroutineScope,
    viewModel: DriverCylaTiaViewModel,
) {
    // Each stream gets its own launch because collect does not return while its source stays
    // active. Putting all three in one coroutine would leave the later collectors never starting.
    coroutineScope.launch {
        viewModel.logoutViewModel.logoutEvent
            .asFlow()
            .collect { viewModel.navigateToLogin() }
    }
    coroutineScope.launch {
        viewModel.calmeLioViewModel.state.collect { state ->
            viewModel.onCalmeLioState(state)
        }
    }
    coroutineScope.launch {
        viewModel.calmeLioViewModel.navigationEvent
            .asFlow()
            .collect { destination -> viewModel.navigate(destination) }
    }
}
