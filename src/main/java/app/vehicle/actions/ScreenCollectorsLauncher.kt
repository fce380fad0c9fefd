/*
 * Starts four coroutines in the given scope. Each one collects a child view model's snackbar flow
 * and passes every emitted value to viewModel.showSnackBar.
 */
package app.vehicle.actions

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchScreenCollectors(
    scope: CoroutineScope,
    viewModel: FleetModeVehicleDetailsViewModel,
) {
    // collect suspends until its flow ends, so each flow gets its own launch to let all four run
    // at once.
    scope.launch {
        viewModel.remoteControlButtonsVM.snackbarEvent.collect { viewModel.showSnackBar(it) }
    }
    scope.launch {
        viewModel.vehicleHealthItemsVM.locationSnackbarEvent.collect { viewModel.showSnackBar(it) }
    }

    scope.launch {
        viewModel.newVehicleLocationItemVM.snackbarEvent.collect { viewModel.showSnackBar(it) }
    }

    scope.launch {
        viewModel.vehicleHealthItemsVM.snackbarEvent.collect { viewModel.showSnackBar(it) }
    }
}
