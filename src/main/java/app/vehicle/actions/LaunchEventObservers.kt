/*
 * Starts four coroutines in the caller's scope. Each one feeds one event or state stream from a
 * part of the vehicle details view model into its own VehicleDetailsCollector. The collectors run
 * side by side until the scope is cancelled. Calling observe twice on a live scope would make
 * every stream collected twice.
 */
package app.vehicle.actions

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEventObservers(
    private val viewModel: DriverVehicleDetailsViewModelImpl,
) {
    fun observe(scope: CoroutineScope) {
        // The second collector argument selects which event the view model handles.
        scope.launch {
            // asFlow turns each LiveData source into a Flow, so it can be collected like the state
            // stream below.
            viewModel.remoteControlButtonsVM.errorEvent.asFlow().collect(
                VehicleDetailsCollector(
                    viewModel,
                    0
                )
            )
        }
        scope.launch {
            viewModel.newGarsaNexVM.errorEvent.asFlow().collect(
                VehicleDetailsCollector(
                    viewModel,
                    1
                )
            )
        }
        scope.launch {
            viewModel.logoutVM.logoutEvent.asFlow().collect(
                VehicleDetailsCollector(
                    viewModel,
                    2
                )
            )
        }
        scope.launch {
            // healthItemsUiState needs no asFlow because it is collected as a Flow directly.
            viewModel.vehicleHealthItemsVM.healthItemsUiState.collect(
                VehicleDetailsCollector(
                    viewModel,
                    3
                )
            )
        }
    }
}
