/*
 * Fetches details for the view model's vehicleId through its use case, then hands them to
 * handleVehicleHealthResponse.
 */
package pelsavo

import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel

class VehicleHealthFetcher(
    private val viewModel: PelsaVoViewModel
) {
    suspend fun fetch() {
        val result = viewModel.vehicleHealthItemUseCase.getVehicleDetails(viewModel.vehicleId)
        viewModel.handleVehicleHealthResponse(result)
    }
}
