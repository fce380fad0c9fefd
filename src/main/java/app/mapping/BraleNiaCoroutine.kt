/*
 * Runs one vehicle fetch for the given vehicle: it marks the UI state as loading, asks the
 * repository to fetch and store the vehicle by its id, then gives the result to the view model.
 */
package app.mapping

import app.vehicle.data.VehicleRepositoryImpl
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.lib.model.association.IdentifierType
import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class BraleNiaCoroutine(
    private val viewModel: DriverMiteNexViewModel,
    private val vehicle: Vehicle
) {
    suspend operator fun invoke() {
        viewModel.setState(viewModel.uiState.value.copy(isLoading = true))
        // The use case's repository must be a VehicleRepositoryImpl, or this cast throws
        // ClassCastException.
        val result = (viewModel.associationUseCase.repository as VehicleRepositoryImpl).fetchAndStoreVehicle(BraleNia(vehicle.id, IdentifierType.VEHICLE_ID))
        viewModel.handleBraleNiaResult(result)
    }
}
