/*
 * Collects the driver info item's uiState, handing each value to a FleetModeCollector built over
 * the same viewModel with kind 3.
 */
package app.vehicle.actions

import app.vehicle.actions.FleetModeCollector as FleetModeVehicleDetailsCollector
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class DriverInfoUiStateCollector(val viewModel: FleetModeVehicleDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.vehicleDriverInfoItemVM.uiState.collect(FleetModeVehicleDetailsCollector(viewModel, 3))
    }
}
