/*
 * Turns remoteControlButtonsVM.errorEvent from LiveData into a Flow with asFlow and hands each
 * emitted error to a FleetModeCollector over the same viewModel with kind 0.
 */
package app.vehicle.actions

import app.vehicle.actions.FleetModeCollector as FleetModeVehicleDetailsCollector
import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class RemoteControlErrorCollector(val viewModel: FleetModeVehicleDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.remoteControlButtonsVM.errorEvent.asFlow().collect(FleetModeVehicleDetailsCollector(viewModel, 0))
    }
}
