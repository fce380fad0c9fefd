/*
 * Saves the checklist for a newly selected vehicle when there was no previous vehicle or the ids
 * differ. Reselecting a vehicle with the same id does nothing.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class VehicleChangeLambda(
    private val oldVehicle: Vehicle?,
    private val viewModel: VehicleInspectionItemViewModel,
    private val newVehicle: Vehicle
) {
    suspend fun invoke() {
        if (oldVehicle == null || oldVehicle.id != newVehicle.id) {
            viewModel.fleetManagerChangeVehicleUseCase.saveChecklist(newVehicle)
        }
    }
}
