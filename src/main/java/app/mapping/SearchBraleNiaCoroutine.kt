/*
 * Fetches a vehicle from the search screen. It applies the loading reducer, which sets isLoading
 * and clears apiError, then fetches and stores the vehicle by its id and hands the result to the
 * view model.
 */
package app.mapping

import app.vehicle.data.VehicleRepositoryImpl
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.lib.model.association.IdentifierType
import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class SearchBraleNiaCoroutine(
    private val viewModel: DriverVehicleSearchViewModel,
    private val vehicle: Vehicle
) {
    suspend operator fun invoke() {
        viewModel.setState(VehicleListStateReducer.loadingReducer)
        // This cast needs the repository to be a VehicleRepositoryImpl, or a ClassCastException is
        // thrown.
        val result = (viewModel.associationUseCase.repository as VehicleRepositoryImpl).fetchAndStoreVehicle(BraleNia(vehicle.id, IdentifierType.VEHICLE_ID))
        viewModel.handleBraleNiaResult(result)
    }
}
