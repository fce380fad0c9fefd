/*
 * Starts four coroutines in the caller's scope. Each one sends one snackbar stream into its own
 * VehicleDetailsCollector, tagged 4 to 7, so the view model can tell the sources apart. The
 * collectors stay active until the scope is cancelled.
 */
package app.vehicle.actions

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSnackbarObservers(
    private val viewModel: DriverVehicleDetailsViewModelImpl,
) {
    fun observe(scope: CoroutineScope) {
        // The second collector argument selects which event the view model handles.
        scope.launch {
            // collect suspends for as long as its stream lives, so each source needs its own
            // launch. Collecting them one after another would block every source after the first.
            viewModel.remoteControlButtonsVM.snackbarEvent.collect(
                VehicleDetailsCollector(
                    viewModel,
                    4
                )
            )
        }
        scope.launch {
            // vehicleHealthItemsVM provides two snackbar streams, location here and general below.
            // Each gets a separate tag.
            viewModel.vehicleHealthItemsVM.locationSnackbarEvent.collect(
                VehicleDetailsCollector(
                    viewModel,
                    5
                )
            )
        }
        scope.launch {
            viewModel.newVehicleLocationItemVM.snackbarEvent.collect(
                VehicleDetailsCollector(
                    viewModel,
                    6
                )
            )
        }
        scope.launch {
            viewModel.vehicleHealthItemsVM.snackbarEvent.collect(
                VehicleDetailsCollector(
                    viewModel,
                    7
                )
            )
        }
    }
}
