/*
 * Collects the health items view model's healthItemsUiState, handing each value to a
 * FleetModeCollector over the same viewModel with kind 4; invoke stays suspended while collection
 * runs.
 */
package app.vehicle.actions

import app.vehicle.actions.FleetModeCollector as FleetModeVehicleDetailsCollector
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class HealthItemsUiStateCollector(val viewModel: FleetModeVehicleDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.vehicleHealthItemsVM.healthItemsUiState.collect(FleetModeVehicleDetailsCollector(viewModel, 4))
    }
}
