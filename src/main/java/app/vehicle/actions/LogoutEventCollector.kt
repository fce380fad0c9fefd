/*
 * Turns logoutViewModel.logoutEvent from LiveData into a Flow with asFlow and hands each emitted
 * event to a FleetModeCollector over the same viewModel with kind 2.
 */
package app.vehicle.actions

import app.vehicle.actions.FleetModeCollector as FleetModeVehicleDetailsCollector
import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class LogoutEventCollector(val viewModel: FleetModeVehicleDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(FleetModeVehicleDetailsCollector(viewModel, 2))
    }
}
